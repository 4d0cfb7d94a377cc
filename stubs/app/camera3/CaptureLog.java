// Stand-in for the camera library's capture processor log (unused by its callers).
package app.camera3;

public final class CaptureLog {
}
