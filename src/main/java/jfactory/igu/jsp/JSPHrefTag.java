/*
 * Tag handler that wraps its body in an anchor element. doStartTag prints the opening tag, with
 * href, name and any non-empty optional attributes, then asks for the body to be buffered.
 * doAfterBody appends the closing tag to that buffered body and writes it to the enclosing writer.
 * It returns SKIP_BODY, so the body is evaluated once.
 */
package jfactory.igu.jsp;

import javax.servlet.jsp.tagext.BodyContent;

import jfactory.util.JFactoryException;

/**
 *
 * Clase para definir los elementos href como tag.
 */

public class JSPHrefTag extends JSPBodyVisualElementTag {
  private String href="";
  private String target="";
  private String cssClass="";
  private String id="";
  private String style="";

  public int doStartTag() {
    try {
      // Capacity is 80 for the fixed markup plus attribute lengths. href, the inherited name and
      // the optional strings must be non-null here.
      int size = 80;
      size += this.href.length() +
              this.name.length() +
              target.length() +
              cssClass.length() +
              id.length() +
              style.length();
      StringBuffer stb = new StringBuffer(size);

      // Only href is entity-escaped. Each later attribute opens with the quote that closes the one
      // before, and the append after style closes the last.
      stb.append("<a href=\"").append(escapeHtml(this.href)).append( "\" name=\"").append(this.name);

      // Comprobación del target
      if(!"".equalsIgnoreCase(target))
        stb.append("\" target=\"").append(target);

      // Comprobación del css
      if(!"".equalsIgnoreCase(cssClass))
        stb.append("\" class=\"").append(cssClass);

      // Comprobación del id
      if(!"".equalsIgnoreCase(id))
        stb.append("\" id=\"").append(id);

      // Comprobación del style
      if(!"".equalsIgnoreCase(style))
        stb.append("\" style=\"").append(style);
      // Closes the last open attribute value and leaves a space before the event text.
      stb.append("\" ");

      // Información de los eventos
      if(!"".equalsIgnoreCase(this.events))
        stb.append(this.events);
      stb.append(">");
      pageContext.getOut().print(stb.toString());
    }
    catch(Exception e) {
      throw new JFactoryException("Excepción creando el objeto JSPHref: " + JFactoryException.getStackTrace(e));
    }
    // EVAL_BODY_BUFFERED makes the container gather the body into a BodyContent, which doAfterBody
    // then reads.
    return EVAL_BODY_BUFFERED;
  }

  public int doAfterBody() {
    try {
      BodyContent body = getBodyContent();
      // The closing tag is added to the buffered body, so it comes after the body text when
      // written out.
      body.print( "</a>" );
      // Copies the buffer to the enclosing writer. Until this call, the body and closing tag are
      // held only in the buffer.
      body.writeOut(getPreviousOut());
    }
    catch(Exception e) {
      throw new JFactoryException("Excepción creando el objeto JSPHref: " + JFactoryException.getStackTrace(e));
    }

    // SKIP_BODY stops any further evaluation of the body.
    return SKIP_BODY;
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

  public void setHref(String href) {
    this.href = href;
  }

  public void setTarget(String target) {
    this.target = target;
  }

  public void setcssClass(String cssClass) {
    this.cssClass = cssClass;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setStyle(String style) {
    this.style = style;
  }

}
