// Stand-in for the media player's internal playback loop (renamed library class) and its renderer wakeup listener: asks the playback loop to sleep, or wakes it with message 2.
package com.google.android.exoplayer2;

import android.os.Handler;

public final class ExoPlayerImplInternal {
    public boolean requestForRendererSleep;
    public final HandlerWrapper handler;

    public ExoPlayerImplInternal(Handler handler) {
        this.handler = new HandlerWrapper(handler);
    }

    public static final class WakeupListener {
        public final ExoPlayerImplInternal player;

        public WakeupListener(ExoPlayerImplInternal player) {
            this.player = player;
        }
    }

    public static final class HandlerWrapper {
        private final Handler handler;

        HandlerWrapper(Handler handler) {
            this.handler = handler;
        }

        public boolean sendEmptyMessage(int what) {
            return handler.sendEmptyMessage(what);
        }
    }
}
