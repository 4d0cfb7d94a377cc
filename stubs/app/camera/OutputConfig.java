// Stand-in for the camera library's session output: the future of its surface.
package app.camera;

import java.util.concurrent.Future;

public interface OutputConfig {
    Future getSurfaceFuture();
}
