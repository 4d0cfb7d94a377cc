// Stand-in for the camera library's session-opening step: once the surfaces are ready, opens the session with them.
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.List;
import java.util.function.Function;

import app.session.SessionStateCallback;

public final class OpenSessionFunction implements Function<Object, Object> {
    public final SessionOpener opener;
    public final CameraDevice device;
    public final SessionStateCallback callback;
    public final List configs;

    public OpenSessionFunction(SessionOpener opener, CameraDevice device, SessionStateCallback callback, List configs) {
        this.opener = opener;
        this.device = device;
        this.callback = callback;
        this.configs = configs;
    }

    @Override
    public Object apply(Object surfaces) {
        return opener.openSession(device, callback, configs, (List) surfaces);
    }
}
