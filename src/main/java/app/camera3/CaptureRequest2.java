package app.camera3;

import app.photo.PhotoCaptureHandler;

/**
 * A photo request and the capture session that handles it.
 */
public class CaptureRequest2 {
    public static final class Session {
        public final PhotoCaptureHandler handler;

        public Session(PhotoCaptureHandler handler) {
            this.handler = handler;
        }
    }

    public final Session session;

    public CaptureRequest2(Session session) {
        this.session = session;
    }
}
