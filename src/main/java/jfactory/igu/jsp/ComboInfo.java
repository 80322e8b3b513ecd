/*
 * Renders a select element and its options as one HTML string, built from bean properties. The
 * setters keep the option arrays exactly as passed in. getHtmlText then reads those arrays side by
 * side by index, so the text, selected and disabled arrays, when set, need at least as many
 * entries as optionsValue. A per-option boolean array, when present, overrides the matching
 * single-index field optionSelected or optionDisabled. Option values and texts are entity-escaped;
 * name, class, size, tabindex and events are written as given.
 */
package jfactory.igu.jsp;

import java.io.Serializable;

/**
 * Clase para guardar la información referente a un combo box.
 **/

public class ComboInfo implements Serializable {

  private String name = "";
  private String id = "";
  private String events = "";
  private String cssClass = "";
  private boolean multiple = false;
  private String size = "";

  // Para la información de disabled
  private boolean comboDisabled = false;
  private String tabIndex = "";
  /**
   * Values of the options, one per option. When null, getHtmlText writes a select with no option
   * elements.
   */
  private String optionsValue[] = null;
  private String optionsText[] = null;
  private boolean optionsSelected[] = null;
  private boolean optionsDisabled[] = null;
  /**
   * Index of the one selected option, read only while optionsSelected is null. The default -1
   * matches no index, so no option is selected.
   */
  private int optionSelected = -1;
  /**
   * Index of the one disabled option, read only while optionsDisabled is null. As with
   * optionSelected, -1 disables none.
   */
  private int optionDisabled = -1;

  /**
   * Este método devuelve el combo box en formato String.
   */
  public String getHtmlText() {

    // Initial buffer capacity is 90 characters for the fixed markup plus the attribute lengths.
    // These four strings must therefore be non-null when this runs.
    int size = 90 // Espacio para la respuesta
      + this.cssClass.length()
      + this.name.length()
      + this.size.length()
      + this.tabIndex.length();
    if (this.optionsValue != null) {
      // Adds 100 characters per option as an estimate. Longer options only make the buffer grow.
      size += 100*this.optionsValue.length;
    }
    StringBuffer sb = new StringBuffer(size);
    // Each optional attribute below starts with the quote that closes the previous value, and the
    // append after tabindex closes the last one. With name pais and class c, the tag opens as
    // <select name="pais" class="c" >.
    sb.append("<select name=\"" ).append(this.name);

    // Comprobación del css
    if (!"".equalsIgnoreCase(this.cssClass)) {
      sb.append( "\" class=\"").append(this.cssClass);
    }

    // Comprobación del size
    if (!"".equalsIgnoreCase(this.size)) {
      sb.append("\" size=\"").append(this.size);
    }

    // Comprobación del tabindex
    if (!"".equalsIgnoreCase(this.tabIndex)) {
      sb.append("\" tabindex=\"").append(this.tabIndex);
    }
    sb.append("\" ");

    // Información de los eventos
    if (!"".equalsIgnoreCase(this.events))
      sb.append(this.events);

    // Comprobación de discapacitado y múltiple
    if (this.comboDisabled && this.multiple)
      sb.append(" disabled multiple>\n");
    else if (this.comboDisabled)
      sb.append(" disabled>\n");
    else if (this.multiple)
      sb.append(" multiple>\n");
    else
      sb.append(">\n");

    // Comprobación de los datos enviados por el programador
    boolean selected = false;
    boolean disabled = false;
    // A null array means that per-option data was not given. Selection and disablement then fall
    // back to the single index fields, and the shown text falls back to the value.
    boolean selectedOmitido = (this.optionsSelected == null);
    boolean disabledOmitido = (this.optionsDisabled == null);
    boolean valueOmitido = (this.optionsValue == null);
    boolean textOmitido = (this.optionsText == null);

    if (!valueOmitido) {
      // Escribimos las etiquetas option
      for (int i = 0; i < this.optionsValue.length; i++) {
        sb.append("<option value=\"").append(escapeHtml(this.optionsValue[i]));
        // Example: with optionsSelected null and optionSelected 2, only the third option gets
        // selected. When the array is set, its entry i alone decides.
        if (selectedOmitido)
          if (this.optionSelected == i)
            selected = true;
          else
            selected = false;
        else
          selected = this.optionsSelected[i];
        if (disabledOmitido)
          if (this.optionDisabled == i)
            disabled = true;
          else
            disabled = false;
        else
          disabled = this.optionsDisabled[i];

        // Both flags can apply to one option, so each of the four combinations is written
        // separately.
        if (selected && disabled)
          sb.append("\" selected disabled>");
        else if (selected)
          sb.append("\" selected>");
        else if (disabled)
          sb.append("\" disabled>");
        else
          sb.append("\">");
        // With optionsText null, the escaped value also serves as the visible text of the option.
        if (textOmitido)
          sb.append(escapeHtml(this.optionsValue[i]));
        else
          sb.append(escapeHtml(this.optionsText[i]));
        sb.append("</option>\n");
      }
    }
    sb.append( "</select>" );
    return sb.toString();
  }

  /**
   * Replaces the five HTML-special characters with entities, so "a&b" becomes "a&amp;b". The extra
   * 16 of capacity leaves room for a few replacements. A null argument returns null.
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

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getId() {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getEvents() {
    return this.events;
  }

  public void setEvents(String events) {
    this.events = events;
  }

  public String getCssClass() {
    return this.cssClass;
  }

  public void setCssClass(String cssClass) {
    this.cssClass = cssClass;
  }

  public boolean getMultiple() {
    return this.multiple;
  }

  public void setMultiple(boolean multiple) {
    this.multiple = multiple;
  }

  public String getSize() {
    return this.size;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public boolean getComboDisabled() {
    return this.comboDisabled;
  }

  public void setComboDisabled(boolean comboDisabled) {
    this.comboDisabled = comboDisabled;
  }

  public String getTabIndex() {
    return this.tabIndex;
  }

  public void setTabIndex(String tabIndex) {
    this.tabIndex = tabIndex;
  }

  public String[] getOptionsValue() {
    return this.optionsValue;
  }

  public void setOptionsValue(String optionsValue[]) {
    this.optionsValue = optionsValue;
  }

  public String[] getOptionsText() {
    return this.optionsText;
  }

  public void setOptionsText(String optionsText[]) {
    this.optionsText = optionsText;
  }

  public boolean[] getOptionsSelected() {
    return this.optionsSelected;
  }

  public void setOptionsSelected(boolean optionsSelected[]) {
    this.optionsSelected = optionsSelected;
  }

  public boolean[] getOptionsDisabled() {
    return this.optionsDisabled;
  }

  public void setOptionsDisabled(boolean optionsDisabled[]) {
    this.optionsDisabled = optionsDisabled;
  }

  public int getOptionSelected() {
    return this.optionSelected;
  }

  /**
   * With optionsSelected null, any index outside 0 to length minus 1 leaves every option
   * unselected.
   */
  public void setOptionSelected(int optionSelected) {
    this.optionSelected = optionSelected;
  }

  public int getOptionDisabled() {
    return this.optionDisabled;
  }

  public void setOptionDisabled(int optionDisabled) {
    this.optionDisabled = optionDisabled;
  }
}
