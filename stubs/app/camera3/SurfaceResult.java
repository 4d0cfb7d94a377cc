// Stand-in for the camera library's surface request result (camera host): its result code.
package app.camera3;

public final class SurfaceResult {
    public final int code;

    public SurfaceResult(int code) {
        this.code = code;
    }
}
