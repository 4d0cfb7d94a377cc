/*
 * Holds a main-looper handler built with the caller's callback, a contact store, and a bitmask of
 * finished request kinds.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class ContactController {
    public final Handler resultHandler;
    public final ContactStore store = new ContactStore();
    public int finishedRequests;

    public ContactController(Handler.Callback callback) {
        this.resultHandler = new Handler(Looper.getMainLooper(), callback);
    }

    public void finishRequest(int kind) {
        // Kinds combine as bits, so finishing 1 and then 4 leaves 5.
        finishedRequests |= kind;
    }

    public static class ContactStore {
        public int limit;

        public void load(Object filter, int limit, Runnable onLoad) {
            this.limit = limit;
            onLoad.run();
        }
    }
}
