// Stand-in for the media player's renderer wakeup listener: asks the playback loop to sleep, or wakes it with message 2.
package o3;

import android.os.Handler;

public final class k0_2 {
    public final Internal a;

    public k0_2(Internal a) {
        this.a = a;
    }

    public static final class Internal {
        public boolean g1;
        public final Messages G0;

        public Internal(Handler handler) {
            this.G0 = new Messages(handler);
        }
    }

    public static final class Messages {
        private final Handler handler;

        Messages(Handler handler) {
            this.handler = handler;
        }

        public boolean d(int what) {
            return handler.sendEmptyMessage(what);
        }
    }
}
