// Stands in for Guava's Maps value iterator: walks map entries and yields their values.
package com.google.android.gms.internal.clearcut;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator implements Iterator {
  public final Iterator entries;

  public ValueIterator(Iterator entries) {
    this.entries = entries;
  }

  @Override
  public boolean hasNext() {
    return entries.hasNext();
  }

  @Override
  public Object next() {
    return ((Map.Entry) entries.next()).getValue();
  }

  @Override
  public void remove() {
    entries.remove();
  }
}
