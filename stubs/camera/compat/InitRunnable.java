// Stand-in for the camera library's initialisation step: binds the camera manager to the host and completes the init future.
package camera.compat;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.Executor;

import app.camera3.CameraHost;
import futures.FutureCompleter;

public final class InitRunnable implements Runnable {
    public final CameraHost host;
    public final Context context;
    public final Executor executor;
    public final FutureCompleter completer;
    public final long startMillis;
    public final int kind;

    public InitRunnable(CameraHost host, Context context, Executor executor, FutureCompleter completer, long startMillis, int kind) {
        this.host = host;
        this.context = context;
        this.executor = executor;
        this.completer = completer;
        this.startMillis = startMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            completer.setException(new IllegalStateException("No camera service"));
            return;
        }
        host.cameraManager = manager;
        host.initStartMillis = startMillis;
        completer.set(null);
    }
}
