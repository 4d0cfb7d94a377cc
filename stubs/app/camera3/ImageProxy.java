// Stand-in for the camera library's image proxy interface.
package app.camera3;

import android.graphics.Rect;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    Rect getCropRect();

    ImageMetadata getMetadata();
}
