/*
 * Holds longs in a backing array whose first size slots are in use. It supports single and bulk
 * appends, trimming to an array, linear lookup, and removal of one value. When capacity runs out,
 * it grows by at least ten slots.
 */
package primitive;

/**
 * Growable array of primitive long values.
 */
public final class LongList {
  public long[] values;
  public int size;

  public LongList (int initialCapacity) {
    this.values = new long[initialCapacity];
  }

  public final void append (long newValue) {
    int minCapacity = size + 1;
    if (values.length < minCapacity) {
      int grownCapacity = values.length + 10;
      long[] newArray = new long[Math.max(minCapacity, grownCapacity)];
      System.arraycopy(values, 0, newArray, 0, values.length);
      values = newArray;
    }

    values[size++] = newValue;
  }

  /**
   * An empty array changes nothing; otherwise capacity becomes the larger of size plus its length
   * or ten more than now, so 10 full slots plus 3 values give 20.
   */
  public final void appendAll (long[] array) {
    if (array.length > 0) {
      int minCapacity = size + array.length;
      if (values.length < minCapacity) {
        int grownCapacity = values.length + 10;
        long[] newArray = new long[Math.max(minCapacity, grownCapacity)];
        System.arraycopy(values, 0, newArray, 0, values.length);
        values = newArray;
      }
      System.arraycopy(array, 0, values, size, array.length);
      size += array.length;
    }
  }

  /**
   * Trims the backing array to size and returns that same array, so the list and the caller share
   * it.
   */
  public final long[] toArray () {
    int valCount = size;
    if (valCount < values.length) {
      long[] newArray = new long[valCount];
      System.arraycopy(values, 0, newArray, 0, valCount);
      values = newArray;
    }
    return values;
  }

  public LongList (long[] values) {
    this.values = values;
    this.size = values.length;
  }

  public final int indexOf (long value) {
    int i = 0;
    while (i < this.size) {
      if (this.values[i] == value) {
        return i;
      }
      i++;
    }
    return -1;
  }

  /**
   * Removes only the first match by shifting later values left one slot; for example, [5, 7, 5]
   * without 5 becomes [7, 5], and the old last slot stays beyond size.
   */
  public final boolean removeValue (long value) {
    int index = indexOf(value);
    if (index == -1) {
      return false;
    }
    if (index >= 0 && index < this.size) {
      if (index + 1 < this.size) {
        System.arraycopy(this.values, index + 1, this.values, index, this.size - index - 1);
      }
      --this.size;
      return true;
    }
    throw new IndexOutOfBoundsException();
  }

  @Override
  public final String toString () {
    long[] values = this.values;
    int size = this.size;
    if (values == null) {
      return "null";
    }
    // Joins the backing array, limited to the first size values
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    int count = 0;
    // With values {1, 2, 3, 0} and size 3, the fourth pass breaks, giving "[1, 2, 3]".
    for (long value : values) {
      if (++count > size && size >= 0) {
        break;
      }
      if (count > 1) {
        builder.append(", ");
      }
      builder.append(value);
    }
    if (size >= 0 && count > size) {
      // truncation marker
      builder.append("");
    }
    builder.append("]");
    return builder.toString();
  }
  
}
