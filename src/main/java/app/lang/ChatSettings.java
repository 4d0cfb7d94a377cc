package app.lang;

import android.app.ActivityThread;
import android.text.style.TypefaceSpan;

/**
 * The app's language strings and text styles.
 */
public final class ChatSettings {
    public static String getString(int res) {
        return ActivityThread.currentApplication().getString(res);
    }

    public static TypefaceSpan newEntity(boolean enabled) {
        return new TypefaceSpan("monospace");
    }
}
