/*
 * Emits an HTML radio input when the tag starts, optionally followed by label text and a line
 * break. String attributes default to empty and are skipped when empty; only value is
 * entity-escaped. Three boolean flags, disabled, readOnly and checked, are each parsed from "true"
 * text. Together they decide which bare attributes close the element. saltoLinea appends a br
 * after the optional text.
 */
package jfactory.igu.jsp;

import javax.servlet.jsp.JspException;

import jfactory.util.JFactoryException;

public class JSPRadioButtonTag extends JSPVisualElementTag	{
	private String value = "";
	private boolean checked = false;
	private String size = "";
	private String alt = "";
	private boolean disabled = false;
	private boolean readOnly = false;
	private boolean saltoLinea = false;
	private String accept = "";
	private String tabIndex = "";
	private String cssClass = "";	
	private String text = "";

	public int doStartTag() throws JspException				
	{
	try{
                // Capacity hint of 120 plus the attribute lengths. text is not counted, and the
                // buffer grows if needed.
                int size = 120 + this.name.length() + this.value.length() + this.size.length() + this.alt.length() + this.accept.length() + this.tabIndex.length() + this.cssClass.length();
                StringBuffer sb = new StringBuffer(size).append("<INPUT TYPE=RADIO name=\"").append(this.name);
		if (!"".equalsIgnoreCase(this.value))
			sb.append("\" value=\"").append(escapeHtml(this.value));
		if (!"".equalsIgnoreCase(this.size))
			sb.append("\" size=\"").append(this.size);
		if (!"".equalsIgnoreCase(this.alt))
			sb.append("\" alt=\"").append(this.alt);
		if (!"".equalsIgnoreCase(this.accept))
			sb.append("\" accept=\"").append(this.accept);
		if (!"".equalsIgnoreCase(this.tabIndex))
			sb.append("\" tabIndex=\"").append(this.tabIndex);
		if (!"".equalsIgnoreCase(this.cssClass))
			sb.append("\" class=\"").append(this.cssClass);	
		// Closes the quote of the last value and leaves a space for the inherited events text,
		// which is appended raw.
		sb.append("\" ");
		if (!"".equalsIgnoreCase(this.events)) sb.append(this.events);
		
		// The chain covers all eight combinations of the three flags, testing combined cases
		// before single ones. For example, disabled and checked without readOnly gives " disabled
		// checked>".
		if (this.disabled && this.readOnly && this.checked)
			sb.append(" disabled readonly checked>");
		else if (this.disabled && this.readOnly)
			sb.append(" disabled readonly>");
        else if (this.disabled && this.checked)
            sb.append(" disabled checked>");        
        else if (this.readOnly && this.checked)
            sb.append(" readonly checked>");
		else if (this.disabled)
			sb.append(" disabled>");
		else if (this.readOnly)
			sb.append(" readOnly>");
		else if (this.checked)
			sb.append(" checked>");			
		else
			sb.append(">");				
		// text is appended raw after the element closes, so it appears as following page content,
		// not as part of the input.
		if (!"".equalsIgnoreCase(this.text))
			sb.append(this.text);
		// The break goes after the label text, so the next element starts on a new line.
		if (this.saltoLinea)
			sb.append("<br>");
		this.pageContext.getOut().print(sb.toString());						
		return EVAL_PAGE;
	} 
	catch (Exception ex) 
	{
		throw new JFactoryException("Excepción creando el objeto JSPRadioButton: ");
	}
	}
	private static String escapeHtml(String s) {
		if (s == null) return s;
		StringBuffer out = new StringBuffer(s.length() + 16);
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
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

	public void setValue(String value) {this.value = value;}

	/**
	 * Null or any value other than a case-insensitive "true" leaves the button unchecked.
	 */
	public void setChecked(String checked) 
	{
		if (checked != null && checked.equalsIgnoreCase("TRUE"))
			this.checked = true;
		else 
			this.checked = false;
	} 
	
	public void setSize(String size) {this.size = size;}

	public void setAlt(String alt) {this.alt = alt;}

	public void setDisabled(String disabled) 
	{
		if (disabled != null && disabled.equalsIgnoreCase("TRUE"))
			this.disabled = true;
		else 
			this.disabled = false;
	} 
	public void setReadOnly(String readOnly) 
	{
		if (readOnly != null && readOnly.equalsIgnoreCase("TRUE"))
			this.readOnly = true;
		else 
			this.readOnly = false;
	} 
	/**
	 * Unlike the other flag setters, null leaves the current value unchanged. Any non-null text
	 * other than "true" clears it.
	 */
	public void setSaltoLinea(String saltoLinea) {
		if (saltoLinea != null) {
			if (saltoLinea.equalsIgnoreCase("TRUE"))
				this.saltoLinea = true;
			else
				this.saltoLinea = false;
		}
	}
	public void setAccept(String accept) {this.accept = accept;}
	public void setTabIndex(String tabIndex) {this.tabIndex = tabIndex;}
	public void setcssClass(String cssClass) {this.cssClass = cssClass;}
	public void setText(String text) {this.text = text;}
}
