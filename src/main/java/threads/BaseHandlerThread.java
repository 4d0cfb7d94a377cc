/*
 * Runs a HandlerThread whose handler routes every message to the subclass's process().
 */
package threads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public abstract class BaseHandlerThread extends HandlerThread {
    public final Handler handler;

    public BaseHandlerThread(String name) {
        super(name);
        // The thread is started first so that getLooper() returns a live looper instead of null.
        start();
        handler = new Handler(getLooper(), message -> {
            process(message);
            // Returning true marks the message handled, so the Handler's own handleMessage is
            // skipped.
            return true;
        });
    }

    public final void post(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public abstract void process(Message message);
}
