// Stands in for the confetti library's randomizable setting: a value, its spread and a switch.
package ranges;

public final class RandomRange {
  public final float value;
  public final float baseValue;
  public final boolean randomize;

  public RandomRange(float value, float baseValue, boolean randomize) {
    this.value = value;
    this.baseValue = baseValue;
    this.randomize = randomize;
  }
}
