package app.camera3;

/**
 * A failed photo capture: its error code, message and cause.
 */
public class CaptureFailure extends Exception {
    public final int code;

    public CaptureFailure(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
