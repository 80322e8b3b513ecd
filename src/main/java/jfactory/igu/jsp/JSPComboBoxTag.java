/*
 * Tag handler that prints a select element with its options. Options come from the arrays set on
 * the tag or, when the inherited dataSet is present, from its rows. Rows replace any arrays set
 * before. The markup follows the same layout as ComboInfo. Here, though, a missing selected or
 * disabled array leaves that flag false for every option instead of falling back to an index.
 * Values and option texts are entity-escaped, and failures reach the page as JspException.
 */
package jfactory.igu.jsp;

import javax.servlet.jsp.JspException;

import jfactory.exchange.MCDataSet;
import jfactory.util.JFactoryException;

/**
 *
 * Clase para implementar un combobox como tag.
 */

public class JSPComboBoxTag extends JSPVisualElementTag {
  private String cssClass="";
  private boolean multiple=false;
  private String size="";

  // Para la información de disabled
  private boolean comboDisabled=false;
  private String tabIndex="";
  private String optionsValue[]=null;
  private boolean optionsSelected[]=null;
  private boolean optionsDisabled[]=null;
  private String optionsText[]=null;

  /**
   * Reads every row of the data set from first to last, taking the columns value, selected and
   * text. A null selected counts as false, and no option is disabled. All four arrays are replaced
   * with new ones sized to the row count, so an empty set gives a select with no options.
   */
  private void rellenaDatos(MCDataSet rs) throws Exception {
    int numRegistros=0;

    try{
      numRegistros = rs.getNumElements();
      this.optionsValue = new String[numRegistros];
      this.optionsSelected= new boolean[numRegistros];
      this.optionsDisabled = new boolean[numRegistros];
      this.optionsText = new String[numRegistros];
      rs.first();
      for (int i=0; i<numRegistros; i++) {
        this.optionsValue[i]=rs.getFieldByName("value").getStringValue();
        this.optionsSelected[i]=rs.getFieldByName("selected").isNullValue()?false:rs.getFieldByName("selected").getBooleanValue();
        this.optionsDisabled[i]=false;
        this.optionsText[i]=rs.getFieldByName("text").getStringValue();
        rs.next();
      }

    } catch(Exception ex) {
      // Any read failure is rethrown with the original stack trace as its message.
      throw new JFactoryException(JFactoryException.getStackTrace(ex));
    }
  }

  public int doStartTag() throws JspException {
    try {
      // The data set, when present, takes precedence over arrays given through the setters.
      if (this.dataSet != null) {
        rellenaDatos(this.dataSet);
      }

      int size = 90; // Espacio para la respuesta
      size += cssClass.length() +
              this.name.length() +
              this.size.length() +
              tabIndex.length();
      if (this.optionsValue != null) {
        size += 100*this.optionsValue.length;
      }
      StringBuffer stb = new StringBuffer(size);
      // Each optional attribute opens with the quote that closes the previous value, and the
      // append after tabindex closes the last one.
      stb.append("<select name=\"").append(this.name);

      // Comprobación del css
      if (!"".equalsIgnoreCase(cssClass))
        stb.append("\" class=\"").append(cssClass);

      // Comprobación del size
      if (!"".equalsIgnoreCase(this.size))
        stb.append("\" size=\"").append(this.size);

      // Comprobación del tabindex
      if (!"".equalsIgnoreCase(tabIndex))
        stb.append("\" tabindex=\"").append(tabIndex);
      stb.append("\" ");

      // Información de los eventos
      if (!"".equalsIgnoreCase(this.events))
        stb.append(this.events);

      // Comprobación de discapacitado y múltiple
      if (this.comboDisabled && this.multiple)
        stb.append(" disabled multiple>\n");
      else if (this.comboDisabled)
        stb.append(" disabled>\n");
      else if (this.multiple)
        stb.append(" multiple>\n");
      else
        stb.append(">\n");

      // Comprobación de los datos enviados por el programador
      boolean selected = false;
      boolean disabled = false;
      // A null array leaves its flag at the false set above for every option, since the variable
      // is only assigned when the array exists.
      boolean selectedOmitido = (this.optionsSelected == null);
      boolean disabledOmitido = (this.optionsDisabled == null);
      boolean valueOmitido = (this.optionsValue == null);
      boolean textOmitido = (this.optionsText == null);
      if (!valueOmitido) {
        // Escribimos las etiquetas option
        for (int i = 0; i < this.optionsValue.length; i++) {
          // Each array that is present must have at least as many entries as optionsValue, because
          // all are read with the same index.
          stb.append("<option value=\"").append(escapeHtml(this.optionsValue[i]));
          if (!selectedOmitido)
            selected = this.optionsSelected[i];
          if (!disabledOmitido)
            disabled = this.optionsDisabled[i];
          if (selected && disabled)
            stb.append("\" selected disabled>");
          else if (selected)
            stb.append("\" selected>");
          else if (disabled)
            stb.append("\" disabled>");
          else
            stb.append("\">");
          // Without option texts, the escaped value is shown as the visible text.
          if (!textOmitido)
            stb.append(escapeHtml(this.optionsText[i]));
          else
            stb.append(escapeHtml(this.optionsValue[i]));
          stb.append("</option>\n");
        }
      }
      stb.append("</select>");
      pageContext.getOut().print(stb.toString());
    }
    catch(Exception ex) {
      // Both a JFactoryException from loading and an output error become a JspException whose
      // message is the original's toString.
      throw new JspException(ex.toString());
    }
    return EVAL_PAGE;
  }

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

  /**
   * Only the text true, in any case, allows multiple selection; null or other text turns it off.
   */
  public void setMultiple(String multiple) {
    if ("TRUE".equalsIgnoreCase(multiple))
      this.multiple = true;
    else
      this.multiple = false;
  }

  public void setSize(String size) {
    this.size = size;
  }

  /**
   * Sets the disabled state of the whole list, separate from the per-option disabled array.
   */
  public void setComboDisabled(String disabled) {
    if ("TRUE".equalsIgnoreCase(disabled))
      this.comboDisabled = true;
    else
      this.comboDisabled = false;
  }

  public void setTabIndex(String tabIndex) {
    this.tabIndex = tabIndex;
  }

  public void setOptionsValue(String[] optionsValue) {
    this.optionsValue = optionsValue;
  }

  public void setOptionsSelected(boolean[] optionsSelected) {
    this.optionsSelected = optionsSelected;
  }

  public void setOptionsDisabled(boolean[] optionsDisabled) {
    this.optionsDisabled = optionsDisabled;
  }

  public void setOptionsText(String[] optionsText) {
    this.optionsText = optionsText;
  }
}
