// Stand-in for the camera library's image info: the metadata an image proxy carries.
package app.camera3;

public interface ImageMetadata {
}
