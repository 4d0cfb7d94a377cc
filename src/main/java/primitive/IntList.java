/*
 * Only the first size slots of values hold elements; appending to a full array grows it by ten
 * slots, for example from 10 to 20.
 */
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
    int minCapacity = this.size + 1;
    if (this.values.length < minCapacity) {
      int grownCapacity = this.values.length + 10;
      int[] newArray = new int[Math.max(minCapacity, grownCapacity)];
      System.arraycopy(this.values, 0, newArray, 0, this.values.length);
      this.values = newArray;
    }

    this.values[size++] = newValue;
  }

  /**
   * Trims the backing array to size and returns that same array, so writes to the result change
   * the list.
   */
  public final int[] toArray () {
    int valCount = this.size;
    if (valCount < this.values.length) {
      int[] newArray = new int[valCount];
      System.arraycopy(this.values, 0, newArray, 0, valCount);
      this.values = newArray;
    }
    return this.values;
  }
}
