// Stands in for Kotlin's ClosedFloatingPointRange over doubles.
package app.ranges;

public final class ComparableRange {
  public final double start;
  public final double endInclusive;

  public ComparableRange(double start, double endInclusive) {
    this.start = start;
    this.endInclusive = endInclusive;
  }

  public Comparable getStart() {
    return start;
  }

  public Comparable getEndInclusive() {
    return endInclusive;
  }

  public boolean lessThanOrEquals(Comparable a, Comparable b) {
    return ((Number) a).doubleValue() <= ((Number) b).doubleValue();
  }

  public boolean isEmpty() {
    return !(start <= endInclusive);
  }

  @Override
  public String toString() {
    return start + ".." + endInclusive;
  }
}
