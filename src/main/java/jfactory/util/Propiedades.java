package jfactory.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Fichero de propiedades leído por clave.
 **/

public class Propiedades {
  private Properties propiedades = new Properties();

  /**
   * Lee del classpath el fichero dado; si no está, no hay ninguna clave.
   */
  public Propiedades(String fichero) {
    try {
      InputStream in = Propiedades.class.getClassLoader().getResourceAsStream(fichero);
      if (in != null) {
        try {
          this.propiedades.load(in);
        } finally {
          in.close();
        }
      }
    } catch (IOException ex) {
      throw new JFactoryException("Excepción leyendo " + fichero + ": " + JFactoryException.getStackTrace(ex));
    }
  }

  /**
   * Devuelve el valor de la clave, o null si no está.
   */
  public String getString(String clave) {
    return this.propiedades.getProperty(clave);
  }
}
