// Stands in for Guava's CompactHashMap iterator: kind 1 gives live entries, kind 2 values.
package app.detection;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CompactHashMapIterator implements Iterator {
  public final CompactHashMap map;
  public final int kind;
  public int index;
  public int last = -1;

  public CompactHashMapIterator(CompactHashMap map, int kind) {
    this.map = map;
    this.kind = kind;
  }

  @Override
  public boolean hasNext() {
    return index < map.count();
  }

  @Override
  public Object next() {
    // Checks no modification count, unlike Guava, which throws ConcurrentModificationException
    // after outside changes.
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    last = index++;
    return kind == 1 ? new ArrayMapEntry(map, last) : map.values[last];
  }

  @Override
  public void remove() {
    if (last == -1) {
      throw new IllegalStateException();
    }
    map.removeAt(last);
    index = last;
    last = -1;
  }
}
