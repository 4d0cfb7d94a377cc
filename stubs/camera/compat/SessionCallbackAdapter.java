// Stand-in for the camera library's session state callback adapter (camera host): each state change runs the wrapped callback on the executor.
package camera.compat;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

public final class SessionCallbackAdapter extends CameraCaptureSession.StateCallback {
    private final Executor executor;
    private final CameraCaptureSession.StateCallback wrapped;

    public SessionCallbackAdapter(Executor executor, CameraCaptureSession.StateCallback wrapped) {
        this.executor = executor;
        this.wrapped = wrapped;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        executor.execute(() -> wrapped.onConfigured(session));
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        executor.execute(() -> wrapped.onConfigureFailed(session));
    }
}
