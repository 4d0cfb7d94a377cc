// Stand-in for the camera library's wrong camera list exception (camera host).
package cameraexceptions;

public final class CameraListException extends Exception {
    public CameraListException(Throwable cause) {
        super(cause);
    }
}
