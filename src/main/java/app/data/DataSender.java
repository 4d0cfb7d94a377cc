package app.data;

import android.os.Handler;

/**
 * Sends generated file data through a session while it is active.
 */
public class DataSender {
    public final Handler handler;
    public final Object session;
    public boolean active = true;

    public DataSender(Handler handler, Object session) {
        this.handler = handler;
        this.session = session;
    }

    public boolean isActive() {
        return active;
    }
}
