// Stand-in for the camera library's output configuration compat (camera host): a surface and its physical camera id.
package session;

import android.view.Surface;

public final class OutputConfig {
    public final Impl impl;

    public OutputConfig(Surface surface, String physicalCameraId) {
        this.impl = new Impl(surface, physicalCameraId);
    }

    public static final class Impl {
        private final Surface surface;
        private final String physicalCameraId;

        Impl(Surface surface, String physicalCameraId) {
            this.surface = surface;
            this.physicalCameraId = physicalCameraId;
        }

        public Surface getSurface() {
            return surface;
        }

        public String getPhysicalCameraId() {
            return physicalCameraId;
        }
    }
}
