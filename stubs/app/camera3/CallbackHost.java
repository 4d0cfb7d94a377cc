// Stand-in for the camera library's observer that a posted delivery is handed to.
package app.camera3;

public interface CallbackHost {
}
