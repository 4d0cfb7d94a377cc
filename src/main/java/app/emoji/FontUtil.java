/*
 * Supplies typefaces by family name with fallbacks and lazily caches one TypefacePaints built from
 * the platform's default faces. mediumTypeface and painterFont share one lookup, and
 * regularTypeface and getDefault both return Typeface.DEFAULT.
 */
package app.emoji;

import android.graphics.Typeface;

/**
 * Loads the system fonts the app draws with.
 */
public final class FontUtil {
    public static boolean systemFonts = true;
    public static boolean systemMonospace = true;
    public static boolean monospaceDisabled;

    /**
     * The family in the given style, or the fallback when the system has no such family.
     */
    public static Typeface load(String family, int style, Typeface fallback) {
        // The fallback is used only when Typeface.create returns null.
        Typeface typeface = Typeface.create(family, style);
        return typeface != null ? typeface : fallback;
    }

    public static Typeface getDefault() {
        return Typeface.DEFAULT;
    }

    public static Typeface regularTypeface() {
        return Typeface.DEFAULT;
    }

    public static Typeface mediumTypeface() {
        // Falls back to the bold default face when no medium family is found.
        return load("sans-serif-medium", Typeface.NORMAL, Typeface.DEFAULT_BOLD);
    }

    public static Typeface compactTypeface() {
        return load("sans-serif-condensed", Typeface.NORMAL, Typeface.DEFAULT);
    }

    public static Typeface painterFont() {
        // Same face as mediumTypeface.
        return mediumTypeface();
    }

    private static TypefacePaints defaultPaints;

    /**
     * Synchronized lazy init, so concurrent first callers share one instance and later calls
     * return the cached object.
     */
    public static synchronized TypefacePaints defaultPaints() {
        if (defaultPaints == null) {
            // Regular, bold, italic and bold-italic default faces, followed by two nulls and 0 for
            // the remaining arguments.
            defaultPaints = new TypefacePaints(Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.create(Typeface.DEFAULT, Typeface.ITALIC), Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC), null, null, 0);
        }
        return defaultPaints;
    }
}
