package jfactory.exchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Conjunto de registros de campos con nombre, recorrido con un cursor.
 **/

public class MCDataSet {
  private List<Map<String, Object>> registros = new ArrayList<Map<String, Object>>();
  private int actual = 0;

  /**
   * Añade un registro al final: nombres[i] es el nombre del campo que toma valores[i].
   */
  public void addRecord(String[] nombres, Object[] valores) {
    Map<String, Object> registro = new HashMap<String, Object>();
    for (int i = 0; i < nombres.length; i++) {
      registro.put(nombres[i], valores[i]);
    }
    this.registros.add(registro);
  }

  public int getNumElements() {
    return this.registros.size();
  }

  public void first() {
    this.actual = 0;
  }

  public void next() {
    this.actual++;
  }

  /**
   * Devuelve el campo del registro actual; un campo que el registro no tiene vale null.
   */
  public MCField getFieldByName(String nombre) {
    return new MCField(this.registros.get(this.actual).get(nombre));
  }
}
