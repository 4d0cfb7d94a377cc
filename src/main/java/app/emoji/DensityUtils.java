package app.emoji;

import android.content.res.Resources;
import android.hardware.display.DisplayManagerGlobal;
import android.view.Display;

public final class DensityUtils {
  public static float getRefreshRate() {
    return DisplayManagerGlobal.getInstance().getRealDisplay(Display.DEFAULT_DISPLAY).getRefreshRate();
  }

  public static int dpToPx(float dp) {
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }
}
