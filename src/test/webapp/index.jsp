<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="jfactory.exchange.MCDataSet, jfactory.igu.jsp.ComboInfo" %>
<%@ taglib uri="urn:jfactory:igu:jsp" prefix="jf" %>
<!DOCTYPE html>
<html>
<head><title>jfactory: ejemplo de tags</title></head>
<body>
<form action="index.jsp" method="post" enctype="multipart/form-data">
<p><jf:button name="avisar" value="Avisar" events="onclick=&quot;alert('hola')&quot;"/></p>
<p><jf:checkBox name="acepto" value="si" checked="true" text="Acepto las condiciones"/></p>
<p><jf:comboBox name="idioma" cssClass="lista"
    optionsValue='<%= new String[] {"es", "en", "fr"} %>'
    optionsText='<%= new String[] {"Español", "Inglés", "Francés"} %>'
    optionsSelected='<%= new boolean[] {false, true, false} %>'/></p>
<%
  MCDataSet paises = new MCDataSet();
  String[] campos = {"value", "text", "selected"};
  paises.addRecord(campos, new Object[] {"ES", "España", Boolean.TRUE});
  paises.addRecord(campos, new Object[] {"PT", "Portugal", null});
%>
<p><jf:comboBox name="pais" dataSet="<%= paises %>"/></p>
<p><jf:file name="fichero" size="40" accept="image/png"/></p>
<p><jf:image clave="logo"/> <jf:image source="imagenes/icono.png" alt="Icono" border="0" HSpace="4"/></p>
<p><jf:inputImage name="enviarImagen" source="imagenes/enviar.png" alt="Enviar"/></p>
<p><jf:password name="clave" maxLength="8"/></p>
<p><jf:radioButton name="color" value="rojo" text="Rojo" checked="true" saltoLinea="true"/><jf:radioButton name="color" value="azul" text="Azul"/></p>
<p><jf:textArea name="comentario" rows="3" cols="30" text="Escriba <aquí>"/></p>
<p><jf:submit name="enviar" value="Enviar"/></p>
</form>
<jf:table clave="listado" headers='<%= new String[] {"Nombre", "Edad"} %>'
    datos='<%= new String[][] {{"Ana", "30"}, {"Luis & Co", "41"}} %>'/>
<jf:table headers='<%= new String[] {"Código"} %>' datos='<%= new String[][] {{"A1"}} %>'/>
<p><jf:href href="index.jsp?a=1&b=2" name="inicio" target="_self">Volver al inicio</jf:href></p>
<ul><jf:repeated maxNumRows="3"><li>fila</li></jf:repeated></ul>
<%
  ComboInfo info = new ComboInfo();
  info.setName("talla");
  info.setOptionsValue(new String[] {"S", "M", "L"});
  info.setOptionSelected(1);
%>
<p><%= info.getHtmlText() %></p>
</body>
</html>
