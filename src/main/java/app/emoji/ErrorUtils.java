package app.emoji;

import android.app.ActivityThread;
import android.widget.Toast;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void showText(int duration, CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, duration).show();
    }

    public static void showString(int res, int duration) {
        showText(duration, ActivityThread.currentApplication().getString(res));
    }
}
