/*
 * Captures two camera feature booleans whose source depends on the mode passed in.
 */
package app.camera2;

import app.quirklist.Container;

import app.quirks.AlternateCameraQuirk;
import app.quirks.CameraFeatureQuirk;
import app.quirks.FlagQuirk;
import app.quirks.QuirkRegistry;

public final class CameraFeatures {
  public boolean flagEnabled;
  public final boolean hasCameraFeature;

  public CameraFeatures(Container container, int mode) {
    // Mode 1 reads only the container, for the alternate-camera quirk, and forces the flag off;
    // any other mode checks the container for the feature and the global registry for the flag.
    if (mode != 1) {
      this.hasCameraFeature = container.contains(CameraFeatureQuirk.class);
      this.flagEnabled = QuirkRegistry.get(FlagQuirk.class) != null;
    } else {
      // mode == 1:
      this.flagEnabled = false;
      this.hasCameraFeature = container.get(AlternateCameraQuirk.class) != null;
    }
  }
}
