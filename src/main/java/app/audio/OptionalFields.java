/*
 * All three getters return null, so callers must handle absent values.
 */
package app.audio;

public class OptionalFields {
  public Integer getCount() {
    return null;
  }

  public String getLabel() {
    return null;
  }

  public Boolean getFlag() {
    return null;
  }
}
