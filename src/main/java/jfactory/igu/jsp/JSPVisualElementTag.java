/*
 * Holds the name, events and optional MCDataSet that body-less visual tags receive through their
 * setters; name and events start empty and the data set starts null.
 */
package jfactory.igu.jsp;

import javax.servlet.jsp.tagext.TagSupport;

import jfactory.exchange.MCDataSet;

/**
 * Clase base de los elementos visuales sin cuerpo.
 **/

public abstract class JSPVisualElementTag extends TagSupport {
  protected String name = "";
  protected String events = "";
  protected MCDataSet dataSet = null;

  public void setName(String name) {
    this.name = name;
  }

  public void setEvents(String events) {
    this.events = events;
  }

  public void setDataSet(MCDataSet dataSet) {
    this.dataSet = dataSet;
  }
}
