/*
 * Rounds start plus fraction of the span: 0.25 over 0 to 10 gives 3.
 */
package app.util;

public final class MathUtils {
  private MathUtils() {
  }

  public static int interpolate(float fraction, int start, int end) {
    return start + Math.round((end - start) * fraction);
  }
}
