/*
 * Tag handler that writes one input element of type FILE to the page. String attributes default to
 * empty and are written only when non-empty. Two text-parsed flags, disabled and readonly, end the
 * element. name and events come from the parent class. doStartTag builds the element in one buffer
 * and prints it in one call.
 */
package jfactory.igu.jsp;

import javax.servlet.jsp.JspException;

import jfactory.util.JFactoryException;

/**
 * Clase para implementar un campo de selección de fichero como tag.
 **/

public class JSPFileTag extends JSPVisualElementTag {
  private String cssClass="";
  private String value="";
  private String size="";
  private String maxLength="";
  private String alt="";
  private String align="";
  private String tabIndex="";
  private String accept="";
  private boolean disabled=false;
  private boolean readOnly=false;

  public int doStartTag() throws JspException {

    try {
      // Capacity is 130 for fixed markup plus attribute lengths. The name and every string
      // attribute must be non-null here.
      int size = 130;
      size += this.name.length() +
              this.value.length() +
              maxLength.length() +
              this.size.length()+
              cssClass.length() +
              alt.length()+
              align.length()+
              tabIndex.length()+
              accept.length();

      StringBuffer stb = new StringBuffer(size);
      // Each attribute added below opens with the quote that closes the value before it. With name
      // doc and size 20, the result starts <INPUT TYPE=FILE name="doc" size="20" >.
      stb.append("<INPUT TYPE=FILE name=\"").append(this.name);

      // Only the value is entity-escaped; the other attributes are written as given.
      if(!"".equalsIgnoreCase(value))
        stb.append( "\" value=\"").append(escapeHtml(value));

      // Comprobación del máximo lengh
      if(!"".equalsIgnoreCase(maxLength))
        stb.append("\" maxlength=\"").append(maxLength);

      // Comprobación del size
      if(!"".equalsIgnoreCase(this.size))
        stb.append("\" size=\"").append(this.size);

      // Comprobación del css
      if(!"".equalsIgnoreCase(cssClass))
        stb.append("\" class=\"").append(cssClass);

      // Comprobación del alt
      if (!"".equalsIgnoreCase(alt))
        stb.append("\" alt=\"").append(alt);

      // Comprobación del align
      if (!"".equalsIgnoreCase(align))
        stb.append("\" align=\"").append(align);

      // Comprobación del tabindex
      if (!"".equalsIgnoreCase(tabIndex))
        stb.append("\" tabindex=\"").append(tabIndex);

      // Información del accept
      if (!"".equalsIgnoreCase(accept))
        stb.append("\" accept=\"").append(accept);
      // Closes the last open attribute value and leaves a space before the event text.
      stb.append("\" ");

      // Información de los eventos
      if (!"".equalsIgnoreCase(this.events))
        stb.append(this.events);

      // Comprobación de discapacitado y solo lectura
      if (disabled && readOnly)
        stb.append(" disabled readonly>");
      else if (disabled)
        stb.append(" disabled>");
      else if (readOnly)
        stb.append(" readonly>");
      else
        stb.append(">");
      // The element is written to the page's current writer in one print.
      pageContext.getOut().print(stb.toString());
    }
    catch (Exception Ex) {
      // Any failure while building or printing, such as a null attribute, surfaces as a
      // JFactoryException.
      throw new JFactoryException("Excepción creando el objeto JSPFile: ");
    }
    return EVAL_PAGE;
  }

  /**
   * Entity-escapes &, <, >, and both quote characters, so a&b becomes a&amp;b. Null returns null.
   */
  private static String escapeHtml(String s) {
    if (s == null) return null;
    StringBuffer out = new StringBuffer(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '"': out.append("&quot;"); break;
        case '\'': out.append("&#39;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setMaxLength(String maxLength) {
    this.maxLength = maxLength;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public void setAlt(String alt) {
    this.alt = alt;
  }

  public void setAlign(String align) {
    this.align = align;
  }

  /**
   * Null is checked first and clears the flag, which equalsIgnoreCase would also do. Any text
   * other than true, in any case, leaves the field disabled flag false.
   */
  public void setDisabled(String disabled) {
    if (disabled!=null)
      if ("TRUE".equalsIgnoreCase(disabled)) this.disabled = true;
      else this.disabled = false;
    else this.disabled = false;
  }

  public void setTabIndex(String tabIndex) {
    this.tabIndex = tabIndex;
  }

  /**
   * Same rule as setDisabled: only true, in any case, turns readonly on.
   */
  public void setReadOnly(String readOnly) {
    if (readOnly!=null)
      if ("TRUE".equalsIgnoreCase(readOnly)) this.readOnly = true;
      else this.readOnly = false;
    else this.readOnly = false;
  }

  public void setcssClass(String cssClass) {
    this.cssClass = cssClass;
  }

  public void setAccept(String accept) {
    this.accept = accept;
  }
}
