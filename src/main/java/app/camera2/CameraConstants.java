/*
 * Holds camera defaults: a shared 320x240 low-resolution size and default flag options built once
 * statically, plus a resolution quirk that each instance looks up from the registry when it is
 * constructed.
 */
package app.camera2;

import android.util.Size;

import app.options.FlagOptions;
import app.quirks.QuirkRegistry;
import app.quirks.ResolutionQuirk;

public final class CameraConstants {
  public static final FlagOptions DEFAULT_OPTIONS;

  public static final Size LOW_RES_SIZE;
  public final ResolutionQuirk camera2Feature;

  static {
    LOW_RES_SIZE = new Size(320, 240);
    DEFAULT_OPTIONS = new FlagOptions(false);
  }

  public CameraConstants() {
    this.camera2Feature = (ResolutionQuirk) QuirkRegistry.get(ResolutionQuirk.class);
  }
}
