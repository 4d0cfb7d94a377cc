/*
 * Shared singleton that posts runnables to a handler on the main looper, so they run later on the
 * main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public final class UiDispatcher {
    private static final UiDispatcher shared = new UiDispatcher();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UiDispatcher shared() {
        return shared;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
