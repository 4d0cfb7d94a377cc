// Stand-in for the camera library's capture-callback wrapper that forwards to the app's callback on an executor.
package camera.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper {
  public final CameraCaptureSession.CaptureCallback callback;

  public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback callback) {
    this.callback = callback;
  }
}
