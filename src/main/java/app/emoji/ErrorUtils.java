/*
 * Static helpers for user feedback through the application context: toasts, clipboard copies,
 * haptic taps, error logging and posting work to the main thread. showString and copyText both end
 * in showText. report logs a TDLib error's code and message, or any other object as it is. runOnUi
 * runs inline when already on the main thread and posts otherwise.
 */
package app.emoji;

import android.app.ActivityThread;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.drinkless.tdlib.TdApi;
import org.thunderdog.challegram.Log;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void showText(int duration, CharSequence text) {
        // Takes the current application as context, so callers need no Context; Toast.show needs a
        // thread with a Looper.
        Toast.makeText(ActivityThread.currentApplication(), text, duration).show();
    }

    public static void showString(int res, int duration) {
        showText(duration, ActivityThread.currentApplication().getString(res));
    }

    public static void showError(TdApi.Object error) {
        // A TDLib error shows its message text; any other object shows its toString().
        showText(Toast.LENGTH_SHORT, error instanceof TdApi.Error ? ((TdApi.Error) error).message : error.toString());
    }

    public static void copyText(int res, String text) {
        Context context = ActivityThread.currentApplication();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
        // Confirms the copy with a short toast of the given string resource.
        showString(res, Toast.LENGTH_SHORT);
    }

    public static void hapticVibrate(View view, boolean longPress, boolean force) {
        // force adds FLAG_IGNORE_VIEW_SETTING, so the view's own haptic setting is bypassed.
        view.performHapticFeedback(longPress ? HapticFeedbackConstants.LONG_PRESS : HapticFeedbackConstants.KEYBOARD_TAP, force ? HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING : 0);
    }

    /**
     * Handler on the main looper used by postDelayed.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void report(TdApi.Object error) {
        // A TDLib error logs as code then message, for example "400 Bad Request"; other objects
        // are formatted directly.
        Log.e("Request failed: %s", error instanceof TdApi.Error ? ((TdApi.Error) error).code + " " + ((TdApi.Error) error).message : error);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        handler.postDelayed(runnable, delayMs);
    }

    /**
     * A second main-looper handler, used only by runOnUi.
     */
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void runOnUi(Runnable runnable) {
        // Skips the post on the main thread, so there the runnable finishes before runOnUi
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            UI.post(runnable);
        }
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
