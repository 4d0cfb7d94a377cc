// Stand-in for CameraX's ImageCaptureException: a capture failure with its error code.
package app.camera3;

public class CameraException extends RuntimeException {
    public final int code;

    public CameraException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
