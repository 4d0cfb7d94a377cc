// Stand-in for the camera library's process-wide camera host: its context and camera manager once initialised.
package app.camera3;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public class CameraHost {
    public final Context context;
    public CameraManager cameraManager;
    public long initStartMillis;

    public CameraHost(Context context) {
        this.context = context;
    }
}
