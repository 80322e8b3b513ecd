/*
 * Renders one HTML img element when the custom JSP tag starts. If a lookup key is set, it prints
 * the string stored under that key in a shared Propiedades instead. The container calls the
 * setters to fill string attributes that default to empty. doStartTag then reads them once and
 * writes the markup to the page's JspWriter. Empty attributes are left out of the markup. Any
 * failure is rethrown as a JFactoryException that carries the stack trace text.
 */
package jfactory.igu.jsp;

import javax.servlet.jsp.JspWriter;

import jfactory.util.JFactoryException;
import jfactory.util.Propiedades;

public class JSPImageTag extends JSPVisualElementTag {
    private String cssClass = "";
    private String source = "";
    private String alt = "";
    private String longDesc = "";
    private String width = "";
    private String height = "";
    private String useMap = "";
    private boolean isMap = false;
    private String align = "";
    private String border = "";
    private String hSpace = "";
    private String vSpace = "";

    /**
     * One instance, built from imagenes.properties when the class loads, is shared by every tag;
     * clave selects an entry from it.
     */
    private static Propiedades imagenes = new Propiedades("imagenes.properties");
    private String clave = "";

    public int doStartTag() {
    	try {
                JspWriter out = this.pageContext.getOut();
                // An empty clave selects the attribute-built markup. Any other value ignores every
                // other attribute and prints the looked-up entry as it is.
                if ("".equalsIgnoreCase(this.clave)) {
                    // Starting capacity is 120 characters for the fixed attribute names and quotes
                    // plus each attribute's length. For example, source "a.gif" and alt "x" with
                    // everything else empty gives 126. This is only a sizing hint; the buffer
                    // grows if it is exceeded.
                    int size = 120 + this.cssClass.length() + this.source.length() + this.alt.length() + this.longDesc.length() + this.width.length() + this.height.length() + this.useMap.length() + this.align.length() + this.border.length() + this.hSpace.length() + this.vSpace.length(); 
                    // Each attribute leaves its value's closing quote open, and the next
                    // attribute's leading quote closes it. The src quote therefore stays open
                    // until the final quote is appended after width.
                    StringBuffer sb = new StringBuffer(size).append("<img src=\"").append(this.source);                
                    if (!"".equalsIgnoreCase(this.cssClass)) {
                        sb.append("\" class=\"").append(this.cssClass);
                    }                
                    if (!"".equalsIgnoreCase(this.alt)) {
                        sb.append("\" alt=\"").append(this.alt);
                    }                
                    if (!"".equalsIgnoreCase(this.longDesc)) {
                        sb.append("\" longdesc=\"").append(this.longDesc);
                    }
                    if (!"".equalsIgnoreCase(this.useMap)) {
                        sb.append("\" usemap=\"").append(this.useMap);
                    }
                    if (!"".equalsIgnoreCase(this.align)) {
                        sb.append("\" align=\"").append(this.align);
                    }
                    if (!"".equalsIgnoreCase(this.border)) {
                        sb.append("\" border=\"").append(this.border);
                    }
                    if (!"".equalsIgnoreCase(this.hSpace)) {
                        sb.append("\" hspace=\"").append(this.hSpace);
                    }
                    if (!"".equalsIgnoreCase(this.vSpace)) {
                        sb.append("\" vspace=\"").append(this.vSpace);
                    }
                    if (!"".equalsIgnoreCase(this.height)) {
                        sb.append("\" height=\"").append(this.height);
                    }
                    if (!"".equalsIgnoreCase(this.width)) {
                        sb.append("\" width=\"").append(this.width);
                    }
                    // Closes the quote of whichever attribute came last and adds a space before
                    // any event handlers. With only source "a.gif" set, the output is <img
                    // src="a.gif" >.
                    sb.append("\" ");
                    // The inherited events text is appended unescaped, so it must already be
                    // well-formed attribute text.
                    if (!"".equalsIgnoreCase(this.events)) {
                        sb.append(this.events);
                    }
                    // isMap adds a bare attribute just before the closing bracket.
                    if (this.isMap) {
                        sb.append(" isMap>");                   
                    } else {
                        sb.append(">");
                    }
                    out.print(sb.toString());
                } else {
                    out.print(imagenes.getString(this.clave));                                                        
                }
                // EVAL_PAGE lets the rest of the page continue after the tag.
                return EVAL_PAGE;
                } catch (Exception ex) {
                    // Any exception, including one from writing to the page, is wrapped as an
                    // unchecked JFactoryException.
                    throw new JFactoryException("Excepción creando el objeto JSPHref: " + JFactoryException.getStackTrace(ex));
            }
	}

    public void setcssClass(String cssClass) {this.cssClass = cssClass;}	
    public void setSource(String source) { this.source = source; }
    public void setAlt(String alt) { this.alt = alt; }
    public void setLongDesc(String longDesc) { this.longDesc = longDesc; }
    public void setWidth(String width) { this.width = width; }
    public void setHeight(String height) { this.height = height; }
    public void setUseMap(String useMap) { this.useMap = useMap; }
    /**
     * Only a case-insensitive "true" sets the flag. Null or any other text clears it.
     */
    public void setIsMap(String isMap) {
        if ("TRUE".equalsIgnoreCase(isMap)) {
            this.isMap = true;
        } else {
            this.isMap = false;
        }
    }
    public void setAlign(String align) { this.align = align; }
    public void setBorder(String border) { this.border = border; }
    public void setHSpace(String hSpace) { this.hSpace = hSpace; }
    public void setVSpace(String vSpace) { this.vSpace = vSpace; }
    /**
     * A non-empty key makes doStartTag skip every other attribute.
     */
    public void setClave(String clave) { this.clave = clave; }
}
