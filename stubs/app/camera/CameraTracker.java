// Stand-in for the camera library's camera state registry (camera host); only held.
package app.camera;

public final class CameraTracker {
}
