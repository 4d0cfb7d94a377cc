// Stand-in for the camera library's repeating-request watcher: the first started capture completes the session options' wait.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import app.camera2.CameraSessionOptions;
import futures.FutureCompleter;

public final class SessionCallback extends CameraCaptureSession.CaptureCallback {
    public final CameraSessionOptions options;

    public SessionCallback(CameraSessionOptions options) {
        this.options = options;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        FutureCompleter completer = (FutureCompleter) options.extra;
        if (completer != null) {
            completer.set(null);
            options.extra = null;
        }
    }
}
