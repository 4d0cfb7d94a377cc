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
    int lengthCopy = this.size + 1;
    
    float[] releaseRefCopy = this.values;
    // Growth step is twice the current length, or 10 when empty, so a full array of 4 grows to 4 +
    // 8 = 12.
    int legacyCapRatio = this.values.length == 0 ? 10 : this.values.length << 1;
    
    if (releaseRefCopy.length < lengthCopy) {
      int legacyCapNow = this.values.length + legacyCapRatio;
      float[] legacyRefCopy = new float[Math.max(lengthCopy, legacyCapNow)];
      System.arraycopy(this.values, 0, legacyRefCopy, 0, this.values.length);
      this.values = legacyRefCopy;
    }
    
    this.values[size++] = newValue;
  }

  /**
   * Shrinks storage to exactly size; does nothing when already exact.
   */
  public final void trimToSize () {
    int valCount = FloatList.this.size;
    if (valCount < FloatList.this.values.length) {
      float[] newArray = new float[valCount];
      System.arraycopy(FloatList.this.values, 0, newArray, 0, valCount);
      FloatList.this.values = newArray;
    }
  }

  /**
   * Uses the given array itself as storage and counts every element as present.
   */
  public FloatList (float[] values) {
    this.values = values;
    this.size = values.length;
  }
  
}
