package jfactory.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Excepción de la librería; no hace falta declararla.
 **/

public class JFactoryException extends RuntimeException {

  public JFactoryException(String mensaje) {
    super(mensaje);
  }

  /**
   * Devuelve la traza de la excepción, tal como la imprime printStackTrace, en un String.
   */
  public static String getStackTrace(Throwable t) {
    StringWriter sw = new StringWriter();
    t.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }
}
