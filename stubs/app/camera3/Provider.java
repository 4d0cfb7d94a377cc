// Stand-in for the camera library's marker for surface and output callbacks (camera host).
package app.camera3;

public interface Provider {
}
