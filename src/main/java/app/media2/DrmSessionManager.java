/*
 * Holds the Handler given at construction.
 */
package app.media2;

import android.os.Handler;

public class DrmSessionManager {
    public final Handler handler;

    public DrmSessionManager(Handler handler) {
        this.handler = handler;
    }
}
