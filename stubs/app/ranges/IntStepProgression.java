// Stands in for Kotlin's IntProgression: first, step, and the last element the step reaches.
package app.ranges;

public class IntStepProgression {
  public final int first;
  public final int last;
  public final int step;

  public IntStepProgression(int first, int last, int step) {
    this.first = first;
    this.step = step;
    if (step > 0) {
      this.last = first >= last ? last : last - mod(mod(last, step) - mod(first, step), step);
    } else {
      this.last = first <= last ? last : last + mod(mod(first, -step) - mod(last, -step), -step);
    }
  }

  private static int mod(int a, int b) {
    return ((a % b) + b) % b;
  }
}
