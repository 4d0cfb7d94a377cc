// Stand-in for the camera library's capture session opener: opens a session on the device for the given outputs and surfaces.
package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import app.session.SessionStateCallback;

public interface SessionOpener {
    Object openSession(CameraDevice device, SessionStateCallback callback, List configs, List surfaces);
}
