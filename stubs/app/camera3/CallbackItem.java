// Stand-in for the camera library's observed value that a posted delivery carries.
package app.camera3;

public interface CallbackItem {
}
