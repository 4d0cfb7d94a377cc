/*
 * Only the first size slots of values are in use, and trimToSize cuts the backing array down to
 * exactly that many.
 */
package primitive;

/**
 * Growable array of primitive float values.
 */
public final class FloatList {
  public float[] values;
  public int size;

  public FloatList (int initialCapacity) {
    this.values = new float[initialCapacity];
  }

  public final void append (float newValue) {
    int minCapacity = this.size + 1;
    
    // Growth is 10 for an empty array and otherwise double the length, so a full array of 4 grows
    // to 12.
    int growth = this.values.length == 0 ? 10 : this.values.length << 1;
    
    if (this.values.length < minCapacity) {
      int grownCapacity = this.values.length + growth;
      float[] newArray = new float[Math.max(minCapacity, grownCapacity)];
      System.arraycopy(this.values, 0, newArray, 0, this.values.length);
      this.values = newArray;
    }
    
    this.values[size++] = newValue;
  }

  public final void trimToSize () {
    int valCount = this.size;
    if (valCount < this.values.length) {
      float[] newArray = new float[valCount];
      System.arraycopy(this.values, 0, newArray, 0, valCount);
      this.values = newArray;
    }
  }

  /**
   * Uses the given array directly as backing storage, with every slot counted as used.
   */
  public FloatList (float[] values) {
    this.values = values;
    this.size = values.length;
  }
  
}
