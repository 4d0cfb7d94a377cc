// Stand-in for the camera library's flash check: flash mode on (1) always needs the AE trigger, auto (0) when the camera reports the flash is required (AE state 4), off (2) never.
package app.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashCheck {
    private FlashCheck() {
    }

    public static boolean shouldTrigger(int flashMode, TotalCaptureResult result) {
        if (flashMode == 1) {
            return true;
        }
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        return flashMode == 0 && aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED;
    }
}
