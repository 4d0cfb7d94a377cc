// Stand-in for the camera library's single-close image wrapper: only the first close reaches the image.
package app.camera3;

public final class TrackedImage extends ForwardingImageProxy {
    private boolean closed;

    public TrackedImage(ImageProxy image) {
        super(image);
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        super.close();
    }
}
