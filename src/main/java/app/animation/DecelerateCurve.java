package app.animation;

/**
 * The decelerating curve that fades follow.
 */
public final class DecelerateCurve {
  public static float interpolate(float input) {
    return 1f - (1f - input) * (1f - input);
  }
}
