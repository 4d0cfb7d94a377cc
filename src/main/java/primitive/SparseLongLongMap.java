/*
 * Only the first size entries are live, and both arrays start at roundBufferSize(10). put
 * binary-searches the key and either overwrites or inserts into both arrays in lockstep. remove
 * shifts later entries left, and clone copies both arrays.
 */
package primitive;

import app.detection.SharedUtilsKt;

/**
 * Map from long keys to long values, kept in sorted parallel arrays.
 */
public final class SparseLongLongMap implements Cloneable {
  public long[] keys;
  public long[] values;
  public int size;

  public SparseLongLongMap() {
    int newLength = SharedUtilsKt.roundBufferSize(10);
    this.keys = new long[newLength];
    this.values = new long[newLength];
    this.size = 0;
  }

  public final void put (long key, long val) {
    int i = SharedUtilsKt.binarySearchLongs(this.keys, this.size, key);

    if (i >= 0) {
      this.values[i] = val;
    } else {
      // A miss yields the complement of the insertion point; for example, keys [1, 4] and key 3
      // give ~1, so the keys become [1, 3, 4].
      i = ~i;

      this.keys = SharedUtilsKt.insertLongAt(this.keys, this.size, i, key);
      this.values = SharedUtilsKt.insertLongAt(this.values, this.size, i, val);
      this.size++;
    }
  }

  public final void remove (long key) {
    int i = SharedUtilsKt.binarySearchLongs(this.keys, this.size, key);
    if (i >= 0) {
      System.arraycopy(this.keys, i + 1, this.keys, i, this.size - (i + 1));
      System.arraycopy(this.values, i + 1, this.values, i, this.size - (i + 1));
      this.size--;
    }
  }

  @Override
  public final Object clone() {
    SparseLongLongMap clone = null;
    try {
      clone = (SparseLongLongMap) super.clone();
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
