/*
 * Decides whether flash is supported and inspects or rewrites capture requests with that
 * knowledge. The support flag comes from a container quirk, a mode-selected registry lookup, or a
 * plain boolean, depending on the constructor. The static helper copies a capture config with
 * flash forced off. The two scan methods report torch or auto/always-flash requests only when both
 * this flag and the caller's flag are true.
 */
package app.camera2;

import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.List;

import app.quirklist.Container;

import app.camera3.SafeImageReader;
import app.config.DispatchHolder;

import app.extquirks.ExtensionQuirk;
import app.extquirks.ExtensionQuirkRegistry;

import app.quirks.FlashQuirk;
import app.quirks.QuirkRegistry;
import app.quirks.StillCaptureFlashQuirk;
import app.quirks.TorchQuirk;

import app.capture.CaptureConfig;
import app.capture.DeferredSurface;

public final class CameraFlashController {
  public boolean flashSupported;

  public CameraFlashController(Container container) {
    this.flashSupported = container.contains(StillCaptureFlashQuirk.class);
  }

  /**
   * Rebuilds the config: same template type, each of its surfaces, its options, then an extra
   * option set whose only entry is FLASH_MODE off, merged after the copied options.
   */
  public static CaptureConfig withFlashOff(CaptureConfig config) {
    SafeImageReader builder = new SafeImageReader();
    builder.count = config.templateType;

    for (DeferredSurface deferrableSurface : (List<DeferredSurface>) config.getSurfaces()) {
      builder.addCallback(deferrableSurface);
    }

    builder.mergeOptions(config.options);

    DispatchHolder optionsBuilder = new DispatchHolder(1);
    Integer flashModeOff = CameraMetadata.FLASH_MODE_OFF;
    optionsBuilder.setCaptureOption(CaptureRequest.FLASH_MODE, flashModeOff);
    builder.mergeOptions(optionsBuilder.buildOptions());

    return builder.buildConfig();
  }

  /**
   * Returns true on the first request whose FLASH_MODE is TORCH. Requests without a flash mode
   * (null) are skipped. An empty list, or either flag being false, gives false.
   */
  public boolean containsFlashOn(ArrayList captureRequests, boolean flashSupport) {
    flashSupport = flashSupport && this.flashSupported;
    if (flashSupport) {
      for (Object captureRequest : captureRequests) {
        Integer flashMode = ((CaptureRequest) captureRequest).get(CaptureRequest.FLASH_MODE);
        if (flashMode != null && flashMode.intValue() == CameraMetadata.FLASH_MODE_TORCH) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  public boolean containsAeFlashMode(ArrayList captureRequests, boolean flashSupport) {
    flashSupport = flashSupport && this.flashSupported;
    if (flashSupport) {
      for (Object captureRequest : captureRequests) {
        // The AE mode is unboxed to int, so each request scanned here is expected to carry
        // CONTROL_AE_MODE.
        int aeMode = ((CaptureRequest) captureRequest).get(CaptureRequest.CONTROL_AE_MODE);
        if (aeMode == CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH || aeMode == CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
            return true;
        }
      }
      return false;
    }
    return false;
  }

  /**
   * Mode 1 consults FlashQuirk, mode 3 the extension quirk registry, and every other mode
   * TorchQuirk.
   */
  public CameraFlashController(int mode) {
    if (mode != 1) {
      if (mode != 3) {
        this.flashSupported = QuirkRegistry.get(TorchQuirk.class) != null;
        return;
      }
      this.flashSupported = ExtensionQuirkRegistry.get(ExtensionQuirk.class) != null;
      return;
    }
    this.flashSupported = QuirkRegistry.get(FlashQuirk.class) != null;
  }

  public CameraFlashController(boolean enable) {
    this.flashSupported = enable;
  }

  /**
   * Leaves flashSupported at its default of false.
   */
  public CameraFlashController() {
  }
}
