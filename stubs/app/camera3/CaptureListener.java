// Stand-in for the camera library's listener told of each capture request that starts.
package app.camera3;

public interface CaptureListener {
    void onRequest(ImageCaptureRequest request);
}
