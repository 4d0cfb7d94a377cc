// Stand-in for the camera library's initialization exception (camera host).
package app.camera3;

public final class InitException extends Exception {
    public InitException(Throwable cause) {
        super(cause);
    }
}
