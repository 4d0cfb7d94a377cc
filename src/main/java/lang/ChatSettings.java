/*
 * Resolves string resources through the current Application, passing counts and other arguments as
 * format arguments to getString, and tells whether the default locale lays text out right to left.
 */
package lang;

import android.app.ActivityThread;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.view.View;

import java.util.Locale;

public final class ChatSettings {
    private ChatSettings() {
    }

    public static String getString(int res, Object... args) {
        // Arguments are applied as format arguments; a resource with no placeholders ignores them.
        return ActivityThread.currentApplication().getString(res, args);
    }

    public static String format(int res, Object arg) {
        return getString(res, arg);
    }

    public static String formatCount(int res, int count) {
        return getString(res, count);
    }

    /**
     * The count goes through plain getString, so it fills a placeholder in the resource rather
     * than picking a plural form.
     */
    public static String plural(int res, int count) {
        return getString(res, count);
    }

    public static String pluralWith(int res, int count, Object arg) {
        return getString(res, count, arg);
    }

    /**
     * A String argument selects this overload over the Object one, and it simply delegates to
     * pluralWith.
     */
    public static String plural(int res, int count, String arg) {
        return pluralWith(res, count, arg);
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Returns a monospace TypefaceSpan whichever value enabled has.
     */
    public static TypefaceSpan newEntity(boolean enabled) {
        return new TypefaceSpan("monospace");
    }
}
