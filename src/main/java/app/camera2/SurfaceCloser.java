/*
 * Force-closes deferred surfaces when any of three quirks is present.
 */
package app.camera2;

import java.util.List;

import app.capture.DeferredSurface;
import app.detection.LogUtil;
import app.quirklist.Container;

import app.quirks.CaptureQuirk;
import app.quirks.DeferrableSurfaceQuirk;
import app.quirks.SurfaceQuirk;

public final class SurfaceCloser {
  public final boolean hasDeferrableFeature;
  public final boolean hasSurfaceFeature;
  public final boolean hasCaptureFeature;

  /**
   * Argument order matters: the deferrable quirk is read from the second container, and the other
   * two quirks from the first.
   */
  public SurfaceCloser(Container container1, Container container2) {
    this.hasDeferrableFeature = container2.contains(DeferrableSurfaceQuirk.class);
    this.hasSurfaceFeature = container1.contains(SurfaceQuirk.class);
    this.hasCaptureFeature = container1.contains(CaptureQuirk.class);
  }

  /**
   * A null list is ignored. Otherwise each element is cast to DeferredSurface and closed, and a
   * single debug line is logged after the loop, even for an empty list.
   */
  public final void closeSurfaces(List list) {
    boolean flag = false;
    if (this.hasDeferrableFeature || this.hasSurfaceFeature || this.hasCaptureFeature) flag = true;
    if (flag && list != null) {
      for (Object surface : list) {
        ((DeferredSurface) surface).close();
      }
      LogUtil.logDebug("ForceCloseDeferrableSurface", "deferrableSurface closed");
    }
  }
}
