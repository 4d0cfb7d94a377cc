package app.emoji;

import android.hardware.display.DisplayManagerGlobal;
import android.view.Display;

public final class DensityUtils {
  public static float getRefreshRate() {
    return DisplayManagerGlobal.getInstance().getRealDisplay(Display.DEFAULT_DISPLAY).getRefreshRate();
  }
}
