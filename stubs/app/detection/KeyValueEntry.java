// Stands in for Guava's ImmutableEntry.
package app.detection;

import java.util.AbstractMap;

public final class KeyValueEntry extends AbstractMap.SimpleImmutableEntry {
  public KeyValueEntry(Object key, WrappedList value) {
    super(key, value);
  }
}
