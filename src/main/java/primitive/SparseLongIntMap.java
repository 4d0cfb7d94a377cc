/*
 * Only the first size entries are live, and put, get and remove find keys by binary search. Keys
 * and values grow by separate rules, so their array lengths can differ.
 */
package primitive;

import app.detection.EmptyArrays;
import app.detection.SharedUtilsKt;

/**
 * Map from long keys to int values, kept in sorted parallel arrays.
 */
public final class SparseLongIntMap implements Cloneable {
  public long[] keys;
  public int[] values;
  public int size;

  public SparseLongIntMap() {
    this(10);
  }

  public SparseLongIntMap(int initialCapacity) {
    if (initialCapacity == 0) {
      this.keys = EmptyArrays.LONGS;
      this.values = EmptyArrays.INTS;
    } else {
      int newLength = SharedUtilsKt.roundBufferSize(initialCapacity);
      this.keys = new long[newLength];
      this.values = new int[newLength];
    }
    this.size = 0;
  }

  /**
   * Takes the value first and the key second, unlike the argument order of the other sparse maps.
   */
  public final void put (int val, long key) {
    int i = SharedUtilsKt.binarySearchLongs(this.keys, this.size, key);

    if (i >= 0) {
      values[i] = val;
    } else {
      i = ~i;

      this.keys = SharedUtilsKt.insertLongAt(this.keys, size, i, key);

      int[] tmpValues = values;
      // With spare room the tail shifts in place; otherwise a new array is made, of 8 when size is
      // at most 4 or of twice size beyond that, so 10 becomes 20.
      if (size + 1 <= tmpValues.length) {
        System.arraycopy(tmpValues, i, tmpValues, i + 1, size - i);
        tmpValues[i] = val;
      } else {
        tmpValues = new int[size <= 4 ? 8 : size * 2];
        System.arraycopy(values, 0, tmpValues, 0, i);
        tmpValues[i] = val;
        System.arraycopy(values, i, tmpValues, i + 1,
            values.length - i);
      }
      values = tmpValues;

      size++;
    }
  }

  /**
   * @return The value, or 0 if not found
   */
  public final int get (long key) {
    int i = SharedUtilsKt.binarySearchLongs(this.keys, this.size, key);
    // A stored 0 and a missing key both yield 0, so callers cannot tell them apart.
    if (i < 0) return 0;
    else return values[i];
  }

  /**
   * A missing key changes nothing; otherwise both tails shift left one slot, and the stale last
   * slot is left past size.
   */
  public final void remove (long key) {
    int i = SharedUtilsKt.binarySearchLongs(this.keys, this.size, key);
    if (i >= 0) {
      System.arraycopy(this.keys, i + 1, this.keys, i, size - (i + 1));
      System.arraycopy(this.values, i + 1, this.values, i, size - (i + 1));
      this.size--;
    }
  }

  @Override
  public final Object clone() {
    SparseLongIntMap clone = null;
    try {
      clone = (SparseLongIntMap) super.clone();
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
    // Reserves 28 characters per entry up front for the builder.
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
