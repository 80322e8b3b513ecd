package jfactory.igu.jsp;

import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Clase base de los elementos visuales con cuerpo.
 **/

public abstract class JSPBodyVisualElementTag extends BodyTagSupport {
  protected String name = "";
  protected String events = "";

  public void setName(String name) {
    this.name = name;
  }

  public void setEvents(String events) {
    this.events = events;
  }
}
