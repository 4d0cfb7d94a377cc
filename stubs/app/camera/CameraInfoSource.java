// Stand-in for CameraX's CameraInfoInternal.
package app.camera;

public class CameraInfoSource {
}
