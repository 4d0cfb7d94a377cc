// Stand-in for the camera library's image capture exception (an error code with a message and cause).
package app.camera3;

public class CameraException extends Exception {
    public final int imageCaptureError;

    public CameraException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
