// Stands in for AndroidX collection's ContainerHelpers empty arrays, shared by the sparse maps.
package app.detection;

public final class EmptyArrays {
  public static final int[] INTS = new int[0];
  public static final long[] LONGS = new long[0];

  private EmptyArrays() {
  }
}
