package jfactory.exchange;

/**
 * Campo de un registro de un MCDataSet.
 **/

public class MCField {
  private Object valor;

  public MCField(Object valor) {
    this.valor = valor;
  }

  public String getStringValue() {
    return this.valor == null ? null : this.valor.toString();
  }

  public boolean isNullValue() {
    return this.valor == null;
  }

  /**
   * Cierto para Boolean.TRUE o el texto "true" en mayúsculas o minúsculas.
   */
  public boolean getBooleanValue() {
    return "true".equalsIgnoreCase(String.valueOf(this.valor));
  }
}
