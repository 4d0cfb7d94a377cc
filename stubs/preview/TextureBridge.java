// Stand-in for the camera preview's texture view holder (camera/GL host): the surface texture kept after detaching.
package preview;

import android.graphics.SurfaceTexture;

public final class TextureBridge {
    public SurfaceTexture detachedTexture;
}
