// Stand-in for the media player's log helper (renamed library class).
package h5;

import android.util.Log;

public final class p_2 {
    private p_2() {
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
