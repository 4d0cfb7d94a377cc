// Stand-in for CameraX's CameraControl.OperationCanceledException.
package app.control;

public final class OperationCanceledException extends Exception {
    public OperationCanceledException(String message, int unused) {
        super(message);
    }
}
