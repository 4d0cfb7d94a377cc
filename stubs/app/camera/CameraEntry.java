// Stand-in for the camera library's per-camera info entry (camera host): the camera id, its manager and the tracker.
package app.camera;

import android.content.Context;

import camera.compat.CameraManagerCompat;

public final class CameraEntry {
    public final String cameraId;
    public final CameraManagerCompat cameraManager;
    public final CameraTracker tracker;

    public CameraEntry(Context context, String cameraId, CameraManagerCompat cameraManager, CameraTracker tracker) {
        this.cameraId = cameraId;
        this.cameraManager = cameraManager;
        this.tracker = tracker;
    }
}
