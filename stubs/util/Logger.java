// Stand-in for the media player's log helper (renamed library class).
package util;

public final class Logger {
    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
