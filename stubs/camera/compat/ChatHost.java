// Stand-in for the camera library's device-state callback wrapper that forwards to the app's callback on an executor.
package camera.compat;

import android.hardware.camera2.CameraDevice;

public final class ChatHost {
  public final CameraDevice.StateCallback callback;

  public ChatHost(CameraDevice.StateCallback callback) {
    this.callback = callback;
  }
}
