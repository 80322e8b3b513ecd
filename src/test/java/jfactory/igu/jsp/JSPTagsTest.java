/*
 * Starts one embedded Tomcat for the whole class on a free port, fetches the example page and the
 * rules page once, and has each test check that an exact HTML fragment appears in one of them. The
 * pide method asks the running server for a path, asserts the status code and returns the body
 * decoded as UTF-8, while contiene fails with the whole page in its message. The server must be
 * running before pide is called, so the pages are fetched only after Lanzador.arranca returns.
 */
package jfactory.igu.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pide las páginas de src/test/webapp a Tomcat 9 embebido, como un navegador, y lee el HTML.
 **/

public class JSPTagsTest {
  private static Tomcat tomcat;
  private static String ejemplo;
  private static String reglas;

  @BeforeClass
  public static void arranca() throws Exception {
    // Port 0 lets the system pick a free port; pide reads the port actually bound from the
    // connector.
    tomcat = Lanzador.arranca(0);
    // A status other than 200 on either page fails here, so every test in the class fails with it.
    ejemplo = pide("/", 200);
    reglas = pide("/pruebas/reglas.jsp", 200);
  }

  @AfterClass
  public static void para() throws Exception {
    // Stop comes before destroy, which releases the server's resources.
    tomcat.stop();
    tomcat.destroy();
  }

  private static String pide(String ruta, int estado) throws Exception {
    HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + ruta).openConnection();
    // The status is checked before the body is read, so a wrong code fails with the expected and
    // actual numbers.
    assertEquals(estado, con.getResponseCode());
    // For codes of 400 or more, HttpURLConnection throws on getInputStream, so the body of an
    // error page comes from getErrorStream.
    InputStream in = estado < 400 ? con.getInputStream() : con.getErrorStream();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Reads one byte at a time until read returns -1 at the end of the stream.
    for (int b; (b = in.read()) != -1; ) {
      bytes.write(b);
    }
    in.close();
    // Accented literals such as "Español" match only if the page bytes are UTF-8.
    return bytes.toString("UTF-8");
  }

  private static void contiene(String pagina, String html) {
    assertTrue("falta " + html + " en:\n" + pagina, pagina.contains(html));
  }

  @Test
  public void button() {
    contiene(ejemplo, "<input type=BUTTON name=\"avisar\" value=\"Avisar\" onclick=\"alert('hola')\">");
  }

  @Test
  public void checkBox() {
    // Expected fragments reproduce the spacing exactly, here two spaces before checked.
    contiene(ejemplo, "<INPUT TYPE=CHECKBOX name=\"acepto\" value=\"si\"  checked>Acepto las condiciones");
  }

  @Test
  public void comboBox() {
    contiene(ejemplo, "<select name=\"idioma\" class=\"lista\" >\n<option value=\"es\">Español</option>\n"
        + "<option value=\"en\" selected>Inglés</option>\n<option value=\"fr\">Francés</option>\n</select>");
  }

  @Test
  public void comboBoxDesdeDataSet() {
    // Options built from an MCDataSet, one per record, with the first one selected.
    contiene(ejemplo, "<select name=\"pais\" >\n<option value=\"ES\" selected>España</option>\n"
        + "<option value=\"PT\">Portugal</option>\n</select>");
  }

  @Test
  public void file() {
    contiene(ejemplo, "<INPUT TYPE=FILE name=\"fichero\" size=\"40\" accept=\"image/png\" >");
  }

  @Test
  public void image() {
    contiene(ejemplo, "<img src=\"imagenes/icono.png\" alt=\"Icono\" border=\"0\" hspace=\"4\" >");
  }

  @Test
  public void imagePorClave() {
    contiene(ejemplo, "<img src=\"imagenes/logo.png\" alt=\"Logotipo\" width=\"120\" height=\"40\">");
  }

  @Test
  public void inputImage() {
    contiene(ejemplo, "<input type=IMAGE name=\"enviarImagen\" src=\"imagenes/enviar.png\" alt=\"Enviar\" >");
  }

  @Test
  public void password() {
    contiene(ejemplo, "<INPUT TYPE=PASSWORD name=\"clave\" maxLength=\"8\" >");
  }

  @Test
  public void radioButton() {
    contiene(ejemplo, "<INPUT TYPE=RADIO name=\"color\" value=\"rojo\"  checked>Rojo<br><INPUT TYPE=RADIO name=\"color\" value=\"azul\" >Azul");
  }

  @Test
  public void submit() {
    contiene(ejemplo, "<INPUT TYPE=SUBMIT name=\"enviar\" value=\"Enviar\" >");
  }

  @Test
  public void textArea() {
    // Body text is escaped, so "<aquí>" must appear as &lt;aquí&gt;.
    contiene(ejemplo, "<textarea name=\"comentario\" rows=\"3\" cols=\"30\" >\n\tEscriba &lt;aquí&gt;</textarea>");
  }

  @Test
  public void tablePorClave() {
    // Cell values are escaped too: the ampersand in "Luis & Co" appears as &amp;.
    contiene(ejemplo, "<table border=\"1\" class=\"listado\">\n<tr class=\"fila\">\n<th class=\"cabecera\">Nombre</th>\n"
        + "<th class=\"cabecera\">Edad</th>\n</tr>\n<tr class=\"fila\">\n<td class=\"celda\">Ana</td>\n<td class=\"celda\">30</td>\n</tr>\n"
        + "<tr class=\"fila\">\n<td class=\"celda\">Luis &amp; Co</td>\n<td class=\"celda\">41</td>\n</tr></table>");
  }

  @Test
  public void tablePorDefecto() {
    contiene(ejemplo, "<table>\n<tr>\n<th>Código</th>\n</tr>\n<tr>\n<td>A1</td>\n</tr></table>");
  }

  @Test
  public void href() {
    // The ampersand in the query string must appear as &amp; inside the href attribute.
    contiene(ejemplo, "<a href=\"index.jsp?a=1&amp;b=2\" name=\"inicio\" target=\"_self\" >Volver al inicio</a>");
  }

  @Test
  public void repeated() throws Exception {
    contiene(ejemplo, "<ul><li>fila</li><li>fila</li><li>fila</li></ul>");
    // A second request renders the page again on the same server; the list must still have exactly
    // three items, which catches a count carried over from the earlier render.
    contiene(pide("/", 200), "<ul><li>fila</li><li>fila</li><li>fila</li></ul>");
  }

  @Test
  public void comboInfo() {
    contiene(ejemplo, "<select name=\"talla\" >\n<option value=\"S\">S</option>\n<option value=\"M\" selected>M</option>\n"
        + "<option value=\"L\">L</option>\n</select>");
  }

  @Test
  public void reglas() {
    // Un atributo opcional vacío no se escribe.
    contiene(reglas, "<INPUT TYPE=CHECKBOX name=\"vacio\" >");
    // Sólo "true", en mayúsculas o minúsculas, activa un indicador.
    contiene(reglas, "<INPUT TYPE=SUBMIT name=\"flags\"  disabled>");
    // A true multiple flag writes only the bare word, after two spaces.
    contiene(reglas, "<select name=\"combo\"  multiple>");
    // Los valores se escapan.
    contiene(reglas, "<INPUT TYPE=PASSWORD name=\"escapado\" value=\"a&amp;b&quot;&lt;c&gt;\" >");
    // En un data set, el texto "TRUE" selecciona y un "selected" nulo no.
    contiene(reglas, "<option value=\"1\" selected>uno</option>\n<option value=\"2\">dos</option>");
    // Una tabla cuya clave no está en el fichero usa los formatos por defecto, aunque el manejador se reutilice.
    contiene(reglas, "<table>\n<tr>\n<th>B</th>\n</tr></table>");
  }

  @Test
  public void comboBoxSinTextosMuestraLosValores() {
    // When no option texts are given, each option shows its value as its text.
    contiene(reglas, "<option value=\"es\">es</option>\n<option value=\"en\">en</option>");
  }

  @Test
  public void tablaSinCabecerasDaPaginaDeError() throws Exception {
    // A status of 500 is expected, and its body, read from the error stream, must name the failing
    // tag.
    contiene(pide("/pruebas/tabla-sin-cabeceras.jsp", 500), "Excepción creando el objeto JSPTable");
  }
}
