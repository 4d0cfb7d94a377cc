// Stand-in for the camera library's deferrable surface: a capture output that can be closed.
package app.capture;

import app.camera.DeferrableSurface;

public interface DeferredSurface extends DeferrableSurface {
    void close();
}
