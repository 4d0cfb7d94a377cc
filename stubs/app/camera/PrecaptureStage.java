// Stand-in for the camera library's still-capture pipeline stage.
package app.camera;

import android.hardware.camera2.TotalCaptureResult;

import concurrent.ListenableFuture;

public interface PrecaptureStage {
    ListenableFuture onCaptureResult(TotalCaptureResult result);

    void cancel();

    boolean isEnabled();
}
