// Stand-in for the camera library's capture session (renamed class): its lock, opener, state and close.
package camera;

public class CaptureSession {
    public enum State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    public static final class Opener {
        public Object thread = new CameraThread();
    }

    public final Object lock = new Object();
    public final Opener opener = new Opener();
    public Object state = State.UNINITIALIZED;

    public void close() {
        state = State.CLOSED;
    }
}
