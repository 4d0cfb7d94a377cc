// Stand-in for the camera library's SessionConfig.ErrorListener.
package cameraimpl;

public interface ErrorHandler {
    void onError(SessionSetup session, int error);
}
