package jfactory.igu.jsp;

import java.io.File;

import org.apache.catalina.startup.Tomcat;

/**
 * Arranca Tomcat 9 embebido con la página de ejemplo de src/test/webapp en http://localhost:8080/.
 **/

public class Lanzador {

  /**
   * Arranca Tomcat en el puerto dado (0 toma uno libre) y lo devuelve ya arrancado.
   */
  public static Tomcat arranca(int puerto) throws Exception {
    Tomcat tomcat = new Tomcat();
    tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
    tomcat.setPort(puerto);
    tomcat.getConnector();
    // Con exec:java las clases del proyecto están en el cargador de esta clase, no en el del sistema.
    tomcat.getServer().setParentClassLoader(Lanzador.class.getClassLoader());
    tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
    tomcat.start();
    return tomcat;
  }

  public static void main(String[] args) throws Exception {
    Tomcat tomcat = arranca(8080);
    System.out.println("Ejemplo en http://localhost:" + tomcat.getConnector().getLocalPort() + "/");
    tomcat.getServer().await();
  }
}
