package state;

import theme.ColorProvider;

/**
 * The shared answers of a ColorProvider that has no status of its own.
 */
public final class StateUtils {
    private StateUtils() {
    }

    public static int getStatus() {
        return 0;
    }

    public static long getTimestamp(ColorProvider provider, boolean z) {
        return 0L;
    }
}
