// Stand-in for the camera library's forwarding image proxy: hands calls to the wrapped image and reports its close.
package app.camera3;

import android.graphics.Rect;

public abstract class ForwardingImageProxy implements ImageProxy {
    protected final ImageProxy image;
    private OnImageCloseListener callback;

    protected ForwardingImageProxy(ImageProxy image) {
        this.image = image;
    }

    public synchronized void addOnImageCloseListener(OnImageCloseListener callback) {
        // Holds one listener, replacing any earlier one; CameraX keeps a set and tells each on
        // close.
        this.callback = callback;
    }

    @Override
    public void close() {
        image.close();
        OnImageCloseListener listener;
        synchronized (this) {
            listener = callback;
        }
        if (listener != null) {
            listener.onImageClose(this);
        }
    }

    @Override
    public int getWidth() {
        return image.getWidth();
    }

    @Override
    public int getHeight() {
        return image.getHeight();
    }

    @Override
    public Rect getCropRect() {
        return image.getCropRect();
    }

    @Override
    public ImageMetadata getMetadata() {
        return image.getMetadata();
    }
}
