// Stand-in for the CameraX image that a capture packet holds, with its size.
package app.camera3;

import android.util.Size;

public interface CameraFrame extends ImageProxy {
    Size getSize();
}
