// Stand-in for the camera library's safe-close reader lambda (kind 1): an image closed, so the reader closes once closed and idle.
package app.camera3;

public final class ReaderCallback implements OnImageCloseListener {
    private final SafeImageReader reader;

    public ReaderCallback(int kind, SafeImageReader reader) {
        this.reader = reader;
    }

    @Override
    public void onImageClose(ImageProxy image) {
        synchronized (reader.lock) {
            reader.count--;
            if (reader.closed && reader.count == 0) {
                reader.close();
            }
        }
    }
}
