package app.emoji;

import android.graphics.Typeface;

/**
 * Loads the system fonts the app draws with.
 */
public final class FontUtil {
    private static TypefacePaints defaultPaints;

    public static synchronized TypefacePaints defaultPaints() {
        if (defaultPaints == null) {
            defaultPaints = new TypefacePaints(Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.create(Typeface.DEFAULT, Typeface.ITALIC), Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC), null, null, 0);
        }
        return defaultPaints;
    }
}
