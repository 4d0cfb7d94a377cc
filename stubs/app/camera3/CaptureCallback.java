// Stand-in for the camera library's on-image-close listener.
package app.camera3;

public interface CaptureCallback {
    void onImageClose(CaptureResult image);
}
