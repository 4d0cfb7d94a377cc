// Stands in for Guava's CompactHashMap: parallel key and value arrays with hash chains; a too-long chain moves all into a delegate.
package app.detection;

import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompactHashMap extends AbstractMap {
  private static final int MAX_CHAIN = 9;

  public Object[] keys = new Object[8];
  public Object[] values = new Object[8];
  private int[] table;
  private int[] next;
  private int count;
  private Map delegate;

  public CompactHashMap() {
    rebuild(8);
  }

  public Map delegate() {
    return delegate;
  }

  @Override
  public int size() {
    return delegate != null ? delegate.size() : count;
  }

  public int indexOf(Object key) {
    if (delegate != null) {
      return -1;
    }
    for (int i = table[bucket(key)]; i != -1; i = next[i]) {
      if (Intrinsics.areEqual(keys[i], key)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean containsKey(Object key) {
    return delegate != null ? delegate.containsKey(key) : indexOf(key) != -1;
  }

  @Override
  public Object get(Object key) {
    if (delegate != null) {
      return delegate.get(key);
    }
    int index = indexOf(key);
    return index == -1 ? null : values[index];
  }

  @Override
  public Object put(Object key, Object value) {
    if (delegate != null) {
      return delegate.put(key, value);
    }
    int index = indexOf(key);
    if (index != -1) {
      Object previous = values[index];
      values[index] = value;
      return previous;
    }
    int chain = 0;
    for (int i = table[bucket(key)]; i != -1; i = next[i]) {
      chain++;
    }
    if (chain >= MAX_CHAIN) {
      delegate = new LinkedHashMap(this);
      return delegate.put(key, value);
    }
    if (count == keys.length) {
      rebuild(count * 2);
    }
    keys[count] = key;
    values[count] = value;
    int b = bucket(key);
    next[count] = table[b];
    table[b] = count++;
    return null;
  }

  @Override
  public Object remove(Object key) {
    if (delegate != null) {
      return delegate.remove(key);
    }
    int index = indexOf(key);
    if (index == -1) {
      return null;
    }
    Object previous = values[index];
    removeAt(index);
    return previous;
  }

  final void removeAt(int index) {
    int last = --count;
    keys[index] = keys[last];
    values[index] = values[last];
    keys[last] = null;
    values[last] = null;
    // Every removal rebuilds all hash chains here; Guava relinks only the moved entry.
    rebuild(keys.length);
  }

  @Override
  public void clear() {
    delegate = null;
    count = 0;
    Arrays.fill(keys, null);
    Arrays.fill(values, null);
    rebuild(keys.length);
  }

  @Override
  public Collection values() {
    return new MapView(this);
  }

  @Override
  public Set entrySet() {
    if (delegate != null) {
      return delegate.entrySet();
    }
    return new AbstractSet() {
      @Override
      public Iterator iterator() {
        return new CompactHashMapIterator(CompactHashMap.this, 1);
      }

      @Override
      public int size() {
        return count;
      }
    };
  }

  final int count() {
    return count;
  }

  private int bucket(Object key) {
    int h = key == null ? 0 : key.hashCode();
    return (h ^ (h >>> 16)) & (table.length - 1);
  }

  private void rebuild(int capacity) {
    keys = Arrays.copyOf(keys, capacity);
    values = Arrays.copyOf(values, capacity);
    table = new int[capacity];
    next = new int[capacity];
    Arrays.fill(table, -1);
    for (int i = 0; i < count; i++) {
      int b = bucket(keys[i]);
      next[i] = table[b];
      table[b] = i;
    }
  }
}
