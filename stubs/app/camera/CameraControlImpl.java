// Stand-in for CameraX's Camera2CameraControlImpl: its session callback's result listeners.
package app.camera;

import java.util.HashSet;
import java.util.Set;

public class CameraControlImpl {
    public final SessionCallback sessionCallback = new SessionCallback();

    public static final class SessionCallback {
        public final Set resultListeners = new HashSet();
    }
}
