/*
 * Only the first size entries are live. put binary-searches the key and either overwrites its
 * value or inserts it, shifting later entries. clone copies both arrays, so the copy changes
 * independently of this map.
 */
package primitive;

import app.detection.EmptyArrays;
import app.detection.SharedUtilsKt;

/**
 * Map from int keys to long values, kept in sorted parallel arrays.
 */
public final class SparseIntLongMap implements Cloneable {
  public int[] keys;
  public long[] values;
  public int size;

  public SparseIntLongMap() {
    this(10);
  }

  public SparseIntLongMap(int initialCapacity) {
    // A zero capacity starts on the shared empty arrays; the first put finds them full and
    // replaces them, so they are never written.
    if (initialCapacity == 0) {
      this.keys = EmptyArrays.INTS;
      this.values = EmptyArrays.LONGS;
    } else {
      int newLength = SharedUtilsKt.roundBufferSize(initialCapacity);
      this.keys = new int[newLength];
      this.values = new long[newLength];
    }
    this.size = 0;
  }

  public final void put (int key, long val) {
    int i = SharedUtilsKt.binarySearchInts(size, key, keys);

    if (i >= 0) {
      values[i] = val;
    } else {
      // A miss yields the complement of the insertion point; for example, keys [2, 5, 9] and key 7
      // give ~2, so 9 moves to index 3 and 7 lands at index 2.
      i = ~i;

      if (this.size >= this.keys.length) {
        int newLength = SharedUtilsKt.roundBufferSize(this.size + 1);
        int[] tmpKeys = new int[newLength];
        long[] tmpValues = new long[newLength];
        System.arraycopy(this.keys, 0, tmpKeys, 0, this.keys.length);
        System.arraycopy(this.values, 0, tmpValues, 0, this.values.length);
        this.keys = tmpKeys;
        this.values = tmpValues;
      }

      if (this.size - i != 0) {
        System.arraycopy(this.keys, i, this.keys, i + 1, this.size - i);
        System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
      }
      this.keys[i] = key;
      this.values[i] = val;
      this.size++;
    }
  }

  @Override
  public final Object clone() {
    SparseIntLongMap clone = null;
    try {
      clone = (SparseIntLongMap) super.clone();
      clone.keys = this.keys.clone();
      clone.values = this.values.clone();
    } catch (CloneNotSupportedException ignored) { }
    return clone;
  }

  @Override
  public final String toString() {
    if (size <= 0) {
      return "{}";
    }
    StringBuilder buffer = new StringBuilder(size * 28);
    buffer.append('{');
    for (int i = 0; i < size; i++) {
      if (i > 0) {
        buffer.append(", ");
      }
      buffer.append(keys[i]);
      buffer.append('=');
      buffer.append(values[i]);
    }
    buffer.append('}');
    return buffer.toString();
  }
}
