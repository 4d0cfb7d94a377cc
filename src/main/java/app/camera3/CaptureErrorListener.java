package app.camera3;

/**
 * Told of a capture error.
 */
public interface CaptureErrorListener {
    void reportError(int type, String message, Throwable throwable);
}
