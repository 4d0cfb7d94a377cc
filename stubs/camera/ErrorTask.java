// Stand-in for the camera library's posted session-error callback: tells the handler the session's error.
package camera;

import cameraimpl.ErrorHandler;
import cameraimpl.SessionSetup;

public final class ErrorTask implements Runnable {
    public final ErrorHandler handler;
    public final int error;
    public final SessionSetup session;

    public ErrorTask(ErrorHandler handler, int error, SessionSetup session) {
        this.handler = handler;
        this.error = error;
        this.session = session;
    }

    @Override
    public void run() {
        handler.onError(session, error);
    }
}
