// Stands in for Guava's AbstractMapEntry: equality, hash and text from getKey and getValue.
package app.detection;

import kotlin.jvm.internal.Intrinsics;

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
    return Intrinsics.areEqual(getKey(), other.getKey()) && Intrinsics.areEqual(getValue(), other.getValue());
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
