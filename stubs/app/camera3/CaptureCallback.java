// Stand-in for the camera library's on-image-close listener; each method of the pair hands on to the other, so an implementer overrides one name.
package app.camera3;

public interface CaptureCallback {
    default void onImageClose(CaptureResult image) { onCaptureFinished(image); }

    default void onCaptureFinished(CaptureResult image) { onImageClose(image); }
}
