<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="jfactory.exchange.MCDataSet" %>
<%@ taglib uri="urn:jfactory:igu:jsp" prefix="jf" %>
<jf:checkBox name="vacio" value="" cssClass="" tabIndex=""/>
<jf:submit name="flags" disabled="TRUE" readOnly="yes"/>
<jf:comboBox name="combo" multiple="True" comboDisabled="1" optionsValue='<%= new String[] {"es", "en"} %>'/>
<jf:password name="escapado" value='a&b"<c>'/>
<%
  MCDataSet ds = new MCDataSet();
  String[] campos = {"value", "text", "selected"};
  ds.addRecord(campos, new Object[] {"1", "uno", "TRUE"});
  ds.addRecord(campos, new Object[] {"2", "dos", null});
%>
<jf:comboBox name="ds" dataSet="<%= ds %>"/>
<jf:table clave="listado" headers='<%= new String[] {"A"} %>' datos='<%= new String[0][] %>'/>
<jf:table clave="ninguna" headers='<%= new String[] {"B"} %>' datos='<%= new String[0][] %>'/>
