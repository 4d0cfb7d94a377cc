package primitive;

/**
 * Growable array of primitive int values.
 */
public final class IntList {
  public int[] values;
  public int size;

  public IntList (int initialCapacity) {
    this.values = new int[initialCapacity];
  }

  public final void append (int newValue) {
    int lengthCopy = this.size + 1;
    if (this.values.length < lengthCopy) {
      // Grows by a fixed 10 slots, so a full array of 20 becomes 30.
      int legacyCapNow = this.values.length + 10;
      int[] legacyRefCopy = new int[Math.max(lengthCopy, legacyCapNow)];
      System.arraycopy(this.values, 0, legacyRefCopy, 0, this.values.length);
      this.values = legacyRefCopy;
    }

    this.values[size++] = newValue;
  }

  /**
   * Shrinks storage to exactly size and returns it, so the caller gets the list's own array.
   */
  public final int[] toArray () {
    int valCount = IntList.this.size;
    if (valCount < IntList.this.values.length) {
      int[] newArray = new int[valCount];
      System.arraycopy(IntList.this.values, 0, newArray, 0, valCount);
      IntList.this.values = newArray;
    }
    return IntList.this.values;
  }
}
