package de;

import android.text.TextDirectionHeuristics;

public final class LocaleUtils {
    /** Whether the text's first strong character reads right to left. */
    public static boolean isRtl(String text) {
        return text != null && TextDirectionHeuristics.FIRSTSTRONG_LTR.isRtl(text, 0, text.length());
    }
}
