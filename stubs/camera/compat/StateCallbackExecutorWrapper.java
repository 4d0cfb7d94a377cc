// Stand-in for the camera library's device-state callback wrapper that forwards to the app's callback on an executor.
package camera.compat;

import android.hardware.camera2.CameraDevice;

public final class StateCallbackExecutorWrapper {
  public final CameraDevice.StateCallback callback;

  public StateCallbackExecutorWrapper(CameraDevice.StateCallback callback) {
    this.callback = callback;
  }
}
