// Stand-in for the camera library's capture stage.
package app.camera;

public interface CaptureStage {
}
