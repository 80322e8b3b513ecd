/*
 * Tag handler that writes one input element of type BUTTON to the page. Attributes arrive through
 * the setters: string ones default to empty and are skipped when empty, and the two flags are
 * parsed from text. The name and events come from the parent class. doStartTag builds the whole
 * element in one buffer and prints it in one call.
 */
package jfactory.igu.jsp;

import jfactory.util.JFactoryException;

/**
 * Clase para implementar un botón como tag.
 **/

public class JSPButtonTag extends JSPVisualElementTag {
  private String cssClass="";
  private String value="";
  private String size="";
  private String alt="";
  private String useMap="";
  private String align="";
  private boolean disabled=false;
  private boolean readOnly=false;
  private String accept="";
  private String tabIndex="";

  public int doStartTag() {
    try {
      // Capacity is 130 for the fixed markup plus each attribute's length. Every string attribute
      // and the inherited name must be non-null here.
      int size = 130;
      size += cssClass.length() +
              this.name.length() +
              value.length() +
              this.size.length() +
              alt.length() +
              useMap.length() +
              align.length() +
              accept.length() +
              tabIndex.length();
      StringBuffer stb = new StringBuffer(size);
      // Only the value is entity-escaped; the other attributes are written as given. Each later
      // attribute opens with the quote that closes the value before it.
      stb.append("<input type=BUTTON name=\"").append(this.name).append("\" value=\"").append(escapeHtml(value));
      // Comprobación del cssClass
      if(!"".equalsIgnoreCase(cssClass))
        stb.append("\" class=\"").append(cssClass);

      // Comprobación del size
      if (!"".equalsIgnoreCase(this.size))
        stb.append("\" size=\"").append(this.size);

      // Comprobación del alt
      if (!"".equalsIgnoreCase(alt))
        stb.append("\" alt=\"").append(alt);

      // Comprobación del usemap
      if (!"".equalsIgnoreCase(useMap))
        stb.append("\" usemap=\"").append(useMap);

      // Comprobación del align
      if (!"".equalsIgnoreCase(align))
        stb.append("\" align=\"").append(align);

      // Comprobación del accept
      if (!"".equalsIgnoreCase(accept))
        stb.append("\" accept=\"").append(accept);

      // Comprobación del tabindex
      if (!"".equalsIgnoreCase(tabIndex))
        stb.append("\" tabindex=\"").append(tabIndex);
      // Closes the last open attribute value and leaves a space before the event text.
      stb.append("\" ");

      // Información de los eventos
      if(!"".equalsIgnoreCase(this.events))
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
      // The finished element goes to the page's current writer in a single print.
      pageContext.getOut().print(stb.toString());
    }
    catch (Exception Ex) {
      // Any failure while building or printing surfaces as a JFactoryException, including a null
      // attribute reaching length().
      throw new JFactoryException("Excepción creando el objeto JSPButton: ");
    }

    return EVAL_PAGE;
  }

  /**
   * Replaces &, <, >, the double quote and the single quote with entities, so a"b becomes
   * a&quot;b. Null returns null.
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

  public void setcssClass(String cssClass) {
    this.cssClass = cssClass;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public void setAlt(String alt) {
    this.alt = alt;
  }

  public void setUseMap(String useMap) {
    this.useMap = useMap;
  }

  public void setAlign(String align) {
    this.align = align;
  }

  public void setAccept(String accept) {
    this.accept = accept;
  }

  public void setTabIndex(String tabIndex) {
    this.tabIndex = tabIndex;
  }

  /**
   * Only the text true, in any case, sets the flag. Null or any other text clears it, since
   * equalsIgnoreCase returns false for null.
   */
  public void setDisabled(String disabled) {
    if ("TRUE".equalsIgnoreCase(disabled))
      this.disabled = true;
    else
      this.disabled = false;
  }

  /**
   * Same parsing as setDisabled: only true in any case turns readonly on.
   */
  public void setReadOnly(String readOnly) {
    if ("TRUE".equalsIgnoreCase(readOnly))
      this.readOnly = true;
    else
      this.readOnly = false;
  }
}
