// Stand-in for the camera library's image-available lambda: reports the safe reader instead of the wrapped one.
package app.camera3;

import app.camera.ImageReaderProxy;
import app.camera.OnImageAvailable;

public final class ImageAvailableForwarder implements OnImageAvailable {
    private final SafeImageReader reader;
    private final OnImageAvailable listener;

    public ImageAvailableForwarder(SafeImageReader reader, OnImageAvailable listener) {
        this.reader = reader;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderProxy source) {
        listener.onImageAvailable(reader);
    }
}
