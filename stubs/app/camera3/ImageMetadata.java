// Stand-in for CameraX's ImageInfo: what is known about a captured image besides its pixels.
package app.camera3;

public interface ImageMetadata {
}
