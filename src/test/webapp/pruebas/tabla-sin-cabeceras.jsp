<%@ taglib uri="urn:jfactory:igu:jsp" prefix="jf" %>
<jf:table headers="<%= null %>" datos='<%= new String[][] {{"A1"}} %>'/>
