// Stand-in for CameraX's Exif data that a capture packet carries.
package image;

public final class Exif {
}
