// Stand-in for the camera library's capture session state callback.
package app.session;

public interface SessionStateCallback {
}
