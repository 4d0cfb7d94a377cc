// Stand-in for the camera library's DeferrableSurface.SurfaceClosedException.
package cameraimpl;

public class SurfaceClosedException extends Exception {
    public final SurfaceRef surface;

    public SurfaceClosedException(String message, SurfaceRef surface) {
        super(message);
        this.surface = surface;
    }
}
