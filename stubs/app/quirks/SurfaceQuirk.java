// Stand-in for one of the camera library's device quirks (a marker type).
package app.quirks;

public final class SurfaceQuirk {
}
