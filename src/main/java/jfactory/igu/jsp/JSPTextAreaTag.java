/*
 * Writes an HTML textarea element with its escaped initial text when the tag starts. String
 * attributes default to empty and are omitted when empty, while name is always written. The
 * disabled and readOnly flags are parsed from "true" text and become bare attributes. The element
 * is opened, filled and closed in a single print. Any failure is rethrown as a JFactoryException.
 */
package jfactory.igu.jsp;

import jfactory.util.JFactoryException;

public class JSPTextAreaTag extends JSPVisualElementTag {
    private String cssClass = "";
    private String rows = "";
    private String cols = "";
    private boolean disabled = false;
    private boolean readOnly = false;
    private String tabIndex = "";
    private String text = "";
    
	public int doStartTag() {
    	try {
                // Capacity hint: 210 plus the attribute lengths. text and events are not counted,
                // and the buffer grows to fit.
                int size = 210 + this.cssClass.length() + this.name.length() + this.rows.length() + this.cols.length() + this.tabIndex.length();
                // Each conditional attribute that follows starts with a quote that closes the
                // previous value.
                StringBuffer sb = new StringBuffer(size).append("<textarea name=\"").append(this.name);
                if (!"".equalsIgnoreCase(this.cssClass)) {
                    sb.append("\" class=\"").append(this.cssClass);
                }
                if (!"".equalsIgnoreCase(this.rows)) {
                    sb.append("\" rows=\"").append(this.rows);
                }
                if (!"".equalsIgnoreCase(this.cols)) {
                    sb.append("\" cols=\"").append(this.cols);
                }
                if (!"".equalsIgnoreCase(this.tabIndex)) {
                    sb.append("\" tabIndex=\"").append(this.tabIndex);
                }
                // Closes the last open value quote before the inherited events text, which is
                // appended raw.
                sb.append("\" ");
                if (!"".equalsIgnoreCase(this.events)) {
                    sb.append(this.events);
                }
                // Only the ending without flags adds a newline and a tab between the bracket and
                // the text.
                if (this.disabled && this.readOnly) {
                    sb.append(" disabled readonly>");
                } else if (this.disabled) {
                    sb.append(" disabled>");
                } else if (this.readOnly) {
                    sb.append(" readonly>");
                } else {
                    sb.append(">\n\t");
                }
                // The text is escaped, so markup inside it, such as a closing textarea tag, stays
                // literal content and the element is not ended early.
                sb.append(escapeHtml(this.text)).append("</textarea>");
                this.pageContext.getOut().print(sb.toString());
                return EVAL_PAGE;
        } catch (Exception ex) {
            throw new JFactoryException("Excepción creando el objeto JSPTextBox: ");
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

    public void setcssClass(String cssClass) {this.cssClass = cssClass;}
	/**
	 * Assigns the inherited name field that doStartTag writes as the name attribute.
	 */
	public void setName(String name) {this.name = name;}
	public void setRows(String rows) {this.rows = rows;}
	public void setCols(String cols) {this.cols = cols;}
	public void setDisabled(String disabled) {
        // A case-insensitive "true" sets the flag. Null or any other value clears it.
        if ("TRUE".equalsIgnoreCase(disabled)) {
            this.disabled = true;
        } else {
            this.disabled = false;
        }
	}
	public void setReadOnly(String readOnly) {
        if ("TRUE".equalsIgnoreCase(readOnly)) {
            this.readOnly = true;
        } else {
            this.readOnly = false;
        }
	}
	public void setTabIndex(String tabIndex) {this.tabIndex = tabIndex;}
	public void setText(String text) {this.text = text;}
}
