package app.emoji;

import android.app.ActivityThread;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ErrorUtils {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    private ErrorUtils() {
    }

    public static void showText(int duration, CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, duration).show();
    }

    public static void showString(int res, int duration) {
        showText(duration, ActivityThread.currentApplication().getString(res));
    }

    public static void runOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI.post(runnable);
        }
    }

    public static void copyText(int toastRes, String text) {
        Context context = ActivityThread.currentApplication();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
        showString(toastRes, Toast.LENGTH_SHORT);
    }
}
