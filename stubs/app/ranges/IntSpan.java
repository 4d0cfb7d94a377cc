// Stands in for Kotlin's IntRange, an inclusive range with step 1.
package app.ranges;

public final class IntSpan extends IntStepProgression {
  public static final IntSpan EMPTY = new IntSpan(1, 0);

  public IntSpan(int start, int endInclusive) {
    super(start, endInclusive, 1);
  }
}
