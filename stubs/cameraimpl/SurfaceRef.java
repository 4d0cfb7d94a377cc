// Stand-in for the camera library's DeferrableSurface.
package cameraimpl;

public class SurfaceRef {
}
