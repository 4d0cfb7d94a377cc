// Stand-in for the camera library's camera implementation: its sessions, state, id and debug log.
package camera;

import android.util.Log;

import cameracore.CameraStateError;
import cameraimpl.SessionSetup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Camera2CameraImpl {
    public static final class Sessions {
        public final List<SessionSetup> all = new ArrayList<>();

        public Collection getAll() {
            return all;
        }
    }

    public static final class Info {
        public final String cameraId;

        public Info(String cameraId) {
            this.cameraId = cameraId;
        }
    }

    public final Sessions sessions = new Sessions();
    public final Info info;
    public int state;
    public CameraStateError error;

    public Camera2CameraImpl(String cameraId) {
        this.info = new Info(cameraId);
    }

    public void debugLog(String message, Throwable t) {
        Log.d("Camera2CameraImpl", "{Camera@" + info.cameraId + "} " + message, t);
    }

    /**
     * Only stores the state and error and ignores notify, whereas the camera library also
     * publishes each change to its observers.
     */
    public void setState(int state, CameraStateError error, boolean notify) {
        this.state = state;
        this.error = error;
    }
}
