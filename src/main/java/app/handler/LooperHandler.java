/*
 * An android.os.Handler bound to a given Looper, optionally with a LooperCallback for its
 * messages.
 */
package app.handler;

import looper.LooperCallback;

public class LooperHandler extends android.os.Handler {
    public LooperHandler(android.os.Looper looper) {
        super(looper);
    }

    public LooperHandler(android.os.Looper looper, LooperCallback callback) {
        super(looper, callback);
    }
}
