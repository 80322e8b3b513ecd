/*
 * Renders an HTML table from a header array and a two-dimensional data array. The opening-tag
 * strings are looked up by clave in a shared Propiedades built from tables.properties. A found
 * entry must hold four semicolon-separated tokens in this order: table, header cell, row, data
 * cell. A missing entry restores plain defaults. Data cells are entity-escaped, header text is
 * not, and closing tags are always the plain forms.
 */
package jfactory.igu.jsp;

import java.util.StringTokenizer;

import jfactory.util.JFactoryException;
import jfactory.util.Propiedades;

public class JSPTableTag extends JSPVisualElementTag
{
	private String tableFormat = "<table>";
	private String columnFormat = "<td>";
	private String headerFormat = "<th>";
	private String rowFormat = "<tr>";
	/**
	 * Shared by all instances and created once when the class loads.
	 */
	private static Propiedades tablas = new Propiedades("tables.properties");
	private String[][] datos;
	private String[] headers;
	private String clave = "";

	public int doStartTag()
	{
		try {
                    String propiedades = tablas.getString(this.clave);
                    // For example, "<table border=1>;<th>;<tr class=x>;<td>" sets all four
                    // formats. With fewer than four tokens, nextToken throws
                    // NoSuchElementException, which is wrapped below.
                    if (propiedades != null) {
                        StringTokenizer st = new StringTokenizer(propiedades,";");
                        this.tableFormat = st.nextToken();
                        this.headerFormat = st.nextToken();
                        this.rowFormat = st.nextToken();
                        this.columnFormat = st.nextToken();
                    } else {
                        // Resetting here means a reused instance does not keep formats from an
                        // earlier key.
                        this.tableFormat = "<table>";
                        this.headerFormat = "<th>";
                        this.rowFormat = "<tr>";
                        this.columnFormat = "<td>";
                    }
                    // 200 is only a starting capacity. The header row uses the same row format as
                    // the data rows.
                    StringBuffer sb = new StringBuffer(200).append(this.tableFormat).append("\n").append(this.rowFormat);
                    // headers and datos must both be set before the tag runs. All headers go into
                    // one row.
                    for (int i = 0;i < this.headers.length;i ++) {
                    		sb.append("\n").append(this.headerFormat).append(this.headers[i]).append("</th>");
                    }
    			sb.append("\n").append("</tr>");
    			for (int i = 0;i < this.datos.length;i ++) {
	    			sb.append("\n").append(this.rowFormat);
    				// Rows may differ in length; each row gets as many cells as its own array
    				// holds.
    				for (int j = 0;j < this.datos[i].length;j ++) {
                		sb.append("\n").append(this.columnFormat).append(escapeHtml(this.datos[i][j])).append("</td>");
                	}
	    			sb.append("\n").append("</tr>");
    			}
    			sb.append("</table>\n");
                this.pageContext.getOut().print(sb.toString());
                return EVAL_PAGE;
                } catch (Exception ex) {
                    // Any exception, including a missing token, becomes a JFactoryException
                    // carrying the stack trace text.
                    throw new JFactoryException("Excepción creando el objeto JSPTable: " + JFactoryException.getStackTrace(ex));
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

    public void setDatos(String[][] datos) { this.datos = datos; }
    public void setHeaders(String[] headers) { this.headers = headers; }
    public void setClave(String clave) { this.clave = clave; }

}
