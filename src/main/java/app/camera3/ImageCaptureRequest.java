/*
 * The session's handler is a PhotoCaptureHandler. Failing a request wraps the code, message and
 * cause in a MessageTask and executes it through the executor returned by
 * LogUtil.getMainHandlerInstance.
 */
package app.camera3;

import app.detection.LogUtil;
import app.photo.PhotoCaptureHandler;

/**
 * A photo request and the capture session that handles it.
 */
public class ImageCaptureRequest {
    public static final class Session {
        public final PhotoCaptureHandler handler;

        public Session(PhotoCaptureHandler handler) {
            this.handler = handler;
        }
    }

    public final Session session;

    public ImageCaptureRequest(Session session) {
        this.session = session;
    }

    public void fail(int code, String message, Throwable error) {
        LogUtil.getMainHandlerInstance().execute(new MessageTask(this, code, message, error, 0));
    }
}
