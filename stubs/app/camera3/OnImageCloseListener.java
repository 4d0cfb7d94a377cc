// Stand-in for the camera library's on-image-close listener.
package app.camera3;

public interface OnImageCloseListener {
    void onImageClose(ImageProxy image);
}
