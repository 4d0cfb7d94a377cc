/*
 * Holds the device SDK level, boxed once when the class loads.
 */
package util.exception;

import android.os.Build;

public final class PlatformVersion {
  public static final Integer value = Build.VERSION.SDK_INT;

  private PlatformVersion() {
  }
}
