// Stand-in for the media player's log helper (renamed library class).
package com.google.android.exoplayer2.util;

public final class Log {
    private Log() {
    }

    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
