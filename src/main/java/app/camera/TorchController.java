/*
 * Holds a camera manager and a camera id, and switches that camera's torch through setTorchMode.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

public class TorchController {
    public final Executor executor;
    public final CameraManager manager;
    public final String cameraId;

    public TorchController(Executor executor, CameraManager manager, String cameraId) {
        this.executor = executor;
        this.manager = manager;
        this.cameraId = cameraId;
    }

    /**
     * A CameraAccessException from the manager propagates to the caller, which is how ObjectTask
     * kind 0 fails its completer.
     */
    public void enableTorch(boolean enabled) throws CameraAccessException {
        manager.setTorchMode(cameraId, enabled);
    }
}
