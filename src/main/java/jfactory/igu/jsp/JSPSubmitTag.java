/*
 * Writes an HTML submit input when the tag starts. It uses string attributes that default to empty
 * and are left out when empty. Only value is entity-escaped; name, events and the rest go out as
 * given. The disabled and readOnly flags are parsed from "true" text and become bare attributes
 * before the closing bracket. Any failure is rethrown as a JFactoryException.
 */
package jfactory.igu.jsp;

import jfactory.util.JFactoryException;

public class JSPSubmitTag extends JSPVisualElementTag {
    private String cssClass = "";
    private String value = "";
    private String size = "";
    private String alt = "";
    private String useMap = "";
    private String align = "";
    private boolean disabled = false;
    private boolean readOnly = false;
    private String accept = "";
    private String tabIndex = "";

	public int doStartTag() {
    	try {
                // Capacity hint: 130 plus the attribute lengths; the buffer grows past this if
                // needed.
                int size = 130 + this.cssClass.length() + this.name.length() + this.value.length() + this.size.length() + this.alt.length() + this.useMap.length() + this.align.length() + this.accept.length() + this.tabIndex.length();
                // name is always written. Each conditional attribute that follows begins with a
                // quote that closes the previous value.
                StringBuffer sb = new StringBuffer(size).append("<INPUT TYPE=SUBMIT name=\"").append(this.name);
                if (!"".equalsIgnoreCase(this.value)) {
                    // The value is the button's visible caption, so it is escaped; for example,
                    // Save & exit becomes Save &amp; exit.
                    sb.append("\" value=\"").append(escapeHtml(this.value));
                }
                if (!"".equalsIgnoreCase(this.size)) {
                    sb.append("\" size=\"").append(this.size);
                }
                if (!"".equalsIgnoreCase(this.alt)) {
                    sb.append("\" alt=\"").append(this.alt);
                }
                if (!"".equalsIgnoreCase(this.useMap)) {
                    sb.append("\" useMap=\"").append(this.useMap);
                }
                if (!"".equalsIgnoreCase(this.align)) {
                    sb.append("\" align=\"").append(this.align);
                }
                if (!"".equalsIgnoreCase(this.accept)) {
                    sb.append("\" accept=\"").append(this.accept);
                }
                if (!"".equalsIgnoreCase(this.tabIndex)) {
                    sb.append("\" tabIndex=\"").append(this.tabIndex);
                }                    
		if (!"".equalsIgnoreCase(this.cssClass)) {
                    sb.append("\" class=\"").append(this.cssClass);
        }
		// Closes the last open quote. With only name "go" set, the output is <INPUT TYPE=SUBMIT
		// name="go" >.
		sb.append("\" ");
        if (!"".equalsIgnoreCase(this.events)) sb.append(this.events);
        
		// The four flag combinations map to four endings, so the bare attributes always come
		// before the single bracket.
		if (this.disabled && this.readOnly) {
                    sb.append(" disabled readonly>");
        }
		else if (this.disabled) {
			sb.append(" disabled>");
        }
		else if (this.readOnly) {
			sb.append(" readonly>");
        }
		else {
			sb.append(">");
        }
		this.pageContext.getOut().print(sb.toString());						
		return EVAL_PAGE;
	} 				
	catch (Exception ex) {
                // The caught exception is replaced by a JFactoryException whose message carries
                // only fixed text.
                throw new JFactoryException("Excepción creando el objeto JSPSubmit: ");
        }
	}

	/**
	 * Entity-encodes &, <, >, double and single quote, keeps every other char, and returns null
	 * for null.
	 */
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
	public void setValue(String value) {this.value = value;}
	public void setSize(String size) {this.size = size;}
	public void setAlt(String alt) {this.alt = alt;}
	public void setUseMap(String useMap) {this.useMap = useMap;}
	public void setAlign(String align) {this.align = align;}
	public void setAccept(String accept) {this.accept = accept;}
	public void setTabIndex(String tabIndex) {this.tabIndex = tabIndex;}	

	public void setDisabled(String disabled) {
        // Comparing from the literal side means null simply clears the flag.
        if ("TRUE".equalsIgnoreCase(disabled)) {
            this.disabled = true;
        }
        else { 
            this.disabled = false;
        }
	}
	
    public void setReadOnly(String readOnly) {
        if ("TRUE".equalsIgnoreCase(readOnly)) {
            this.readOnly = true;
        }
        else { 
            this.readOnly = false;
        }
	} 
	
}
