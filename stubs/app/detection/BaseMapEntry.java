// Stands in for Guava's AbstractMapEntry: equality, hash and text from getKey and getValue.
package app.detection;

import app.util.EasingCurve;

import java.util.Map;

public abstract class BaseMapEntry implements Map.Entry {
  @Override
  public Object setValue(Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Map.Entry)) {
      return false;
    }
    Map.Entry other = (Map.Entry) obj;
    return EasingCurve.areEqual(getKey(), other.getKey()) && EasingCurve.areEqual(getValue(), other.getValue());
  }

  @Override
  public int hashCode() {
    Object key = getKey();
    Object value = getValue();
    return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
  }

  @Override
  public String toString() {
    return getKey() + "=" + getValue();
  }
}
