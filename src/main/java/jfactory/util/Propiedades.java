package jfactory.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Fichero de propiedades leído por clave.
 **/

public class Propiedades {
  private Properties propiedades = new Properties();

  /**
   * Lee el fichero de la ruta dada. Si no existe, lee del classpath el fichero del mismo nombre (lo
   * que sigue a la última barra); si tampoco está, no hay ninguna clave.
   */
  public Propiedades(String fichero) {
    try {
      InputStream in;
      if (new File(fichero).isFile()) {
        in = new FileInputStream(fichero);
      } else {
        String nombre = fichero.substring(Math.max(fichero.lastIndexOf('\\'), fichero.lastIndexOf('/')) + 1);
        in = Propiedades.class.getClassLoader().getResourceAsStream(nombre);
      }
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
