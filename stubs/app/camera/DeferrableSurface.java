// Stand-in for the camera library's deferrable surface, as a capture config lists it.
package app.camera;

public interface DeferrableSurface {
}
