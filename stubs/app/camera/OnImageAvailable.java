// Stand-in for the camera library's image-available listener.
package app.camera;

public interface OnImageAvailable {
    void onImageAvailable(ImageReaderProxy reader);
}
