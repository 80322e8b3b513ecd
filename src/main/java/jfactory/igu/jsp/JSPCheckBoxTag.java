/*
 * Tag handler that writes one input element of type CHECKBOX to the page, optionally followed by a
 * text. String attributes default to empty and are left out when empty. The three flags come from
 * text setters and are combined into the closing part of the element. name and events are
 * inherited. The whole element is built in one buffer, then printed in one call.
 */
package jfactory.igu.jsp;

import javax.servlet.jsp.JspException;

import jfactory.util.JFactoryException;

/**
 * Clase para implementar un checkbox como tag.
 **/

public class JSPCheckBoxTag extends JSPVisualElementTag {
  private String cssClass =  "";
  private String value =  "";
  private boolean checked =  false;
  private String size =  "";
  private String alt =  "";
  private boolean disabled =  false;
  private boolean readOnly =  false;
  private String accept =  "";
  private String tabIndex =  "";
  private String text = "";

  public int doStartTag() throws JspException {

    try {
      // Capacity is 120 for the fixed markup plus attribute lengths. All these strings and the
      // inherited name must be non-null here.
      int size = 120;
      size += cssClass.length() +
              this.name.length() +
              value.length() +
              this.size.length() +
              alt.length() +
              accept.length() +
              tabIndex.length();
      StringBuffer stb = new StringBuffer(size);
      stb.append("<INPUT TYPE=CHECKBOX name=\"").append(this.name);
      // The value is written, escaped, only when non-empty; an empty value leaves the attribute
      // out.
      if (!"".equalsIgnoreCase(value))
        stb.append("\" value=\"").append(escapeHtml(value));

      // Comprobación del css
      if (!"".equalsIgnoreCase(cssClass))
        stb.append("\" class=\"").append(cssClass);

      // Comprobación del size
      if (!"".equalsIgnoreCase(this.size))
        stb.append("\" size=\"").append(this.size);

      // Comprobación del alt
      if (!"".equalsIgnoreCase(alt))
        stb.append("\" alt=\"").append(alt);

      // Comprobación del accept
      if (!"".equalsIgnoreCase(accept))
        stb.append("\" accept=\"").append(accept);

      // Comprobación del tab index
      if (!"".equalsIgnoreCase(tabIndex))
        stb.append("\" tabIndex=\"").append(tabIndex);
      // Closes the last open attribute value and leaves a space before the event text.
      stb.append("\" ");

      // Información de los eventos
      if(!"".equalsIgnoreCase(this.events))
        stb.append(this.events);
      // Each subset of the three flags has its own branch. For example, disabled and checked
      // without readOnly ends the element with " disabled checked>".
      if (this.disabled && this.readOnly && this.checked)
        stb.append(" disabled readonly checked>");
      else if (this.disabled && this.readOnly)
        stb.append(" disabled readonly>");
      else if (this.disabled && this.checked)
        stb.append(" disabled checked>");
      else if (this.readOnly && this.checked)
        stb.append(" readonly checked>");
      else if (this.disabled)
        stb.append(" disabled>");
      else if (this.readOnly)
        stb.append(" readOnly>");
      else if (this.checked)
        stb.append(" checked>");
      else
        stb.append(">");

      // Texto
      if (!"".equalsIgnoreCase(text))
        stb.append(text);

      // Any non-empty text was appended after the closing bracket, unescaped, so it follows the
      // checkbox as raw markup.
      pageContext.getOut().print(stb.toString());
      }
    catch (Exception Ex) {
      // The wrapped message includes the stack trace of the original failure.
      throw new JFactoryException("Excepción creando el objeto JSPCheckBox: " +
                            JFactoryException.getStackTrace(Ex));
    }
    return EVAL_PAGE;
  }

  /**
   * Entity-escapes the five HTML-special characters, so <b> becomes &lt;b&gt;. Null returns null.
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

  /**
   * Only the text true, in any case, checks the box. Null or any other text leaves it unchecked.
   */
  public void setChecked(String checked) {
    if ("TRUE".equalsIgnoreCase(checked))
      this.checked = true;
    else
      this.checked = false;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public void setAlt(String alt) {
    this.alt = alt;
  }

  public void setDisabled(String disabled) {
    if ("TRUE".equalsIgnoreCase(disabled))
      this.disabled = true;
    else
      this.disabled = false;
  }

  public void setReadOnly(String readOnly) {
    if ("TRUE".equalsIgnoreCase(readOnly))
      this.readOnly = true;
    else
      this.readOnly = false;
  }

  public void setAccept(String accept) {
    this.accept = accept;
  }

  public void setTabIndex(String tabIndex) {
    this.tabIndex = tabIndex;
  }

  /**
   * Text printed right after the checkbox element.
   */
  public void setText(String text) {
    this.text = text;
  }
}
