/*
 * Converts dp sizes to pixels using the system display density, and reads the default display's
 * refresh rate.
 */
package app.emoji;

import android.content.res.Resources;
import android.hardware.display.DisplayManagerGlobal;
import android.view.Display;

public final class DensityUtils {
  public static float getRefreshRate() {
    return DisplayManagerGlobal.getInstance().getRealDisplay(Display.DEFAULT_DISPLAY).getRefreshRate();
  }

  /**
   * Rounds to the nearest pixel: 0.5dp at density 2.75 gives 1.375, which rounds to 1.
   */
  public static int dp(float size) {
    return Math.round(scale(size));
  }

  /**
   * Half the density, but never under 1px.
   */
  public static float thinStrokeWidth() {
    return Math.max(1f, Resources.getSystem().getDisplayMetrics().density * .5f);
  }

  public static int dpToPx(float dp) {
    return dp(dp);
  }

  /**
   * Caps density at maxDensity and truncates: 10dp at density 3 with a cap of 2 gives 20.
   */
  public static int scaledDp(float dp, float maxDensity) {
    return (int) (dp * Math.min(Resources.getSystem().getDisplayMetrics().density, maxDensity));
  }

  public static int separatorSize() {
    return Math.max(1, dp(.5f));
  }

  public static float scale(float size) {
    return size * Resources.getSystem().getDisplayMetrics().density;
  }
}
