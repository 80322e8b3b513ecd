/*
 * Holds the HTML formatting attributes of one table cell as public fields. Each string starts
 * empty and nowrap starts false until set.
 */
package jfactory.igu.jsp;

/**
 * Propiedades de formato de una celda
 */
public class ColumnFormat {
  public String rowspan = "";
  public String colspan = "";
  public String headers = "";
  public String align = "";
  public String valign = "";
  public String width = "";
  public String height = "";
  public boolean nowrap = false;
  public String bgcolor = "";
  public String background = "";
}
