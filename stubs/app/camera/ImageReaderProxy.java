// Stand-in for the camera library's image reader interface.
package app.camera;

import android.view.Surface;

import app.camera3.ImageProxy;

import java.util.concurrent.Executor;

public interface ImageReaderProxy {
    ImageProxy acquireLatestImage();

    ImageProxy acquireNextImage();

    void setOnImageAvailableListener(OnImageAvailable listener, Executor executor);

    int getHeight();

    int getWidth();

    int getImageFormat();

    int getMaxImages();

    void clearOnImageAvailableListener();

    Surface getSurface();

    void close();
}
