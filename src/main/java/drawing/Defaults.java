/*
 * Derives grid numbers, a palette and an animation length from a ThemeDescription, and packs a
 * normal and a pressed colour into one long. totalCount is built from columnCount and padding, so
 * a change to either changes the total.
 */
package drawing;

import versions.VersionSource;
import app.palette.Theme;
import chat.ThemeDescription;

/**
 * The default values of a theme description.
 */
public final class Defaults {
    /**
     * Fallback that palette returns whenever createPalette gives null, so callers get this same
     * instance each time.
     */
    public static final Theme DEFAULT_PALETTE = new Theme();

    public static int itemType(ThemeDescription theme) {
        return theme.getViewType();
    }

    public static int spanCount(ThemeDescription theme) {
        return theme.getRowCount();
    }

    public static int defaultSpan() {
        return 1;
    }

    /**
     * Header layouts add getHeaderCount extra items; other layouts add none.
     */
    public static int padding(ThemeDescription theme, boolean header) {
        return header ? theme.getHeaderCount() : 0;
    }

    /**
     * Header items span getSpanCount columns; other items span one.
     */
    public static int itemSpan(ThemeDescription theme, boolean header) {
        return header ? theme.getSpanCount() : defaultSpan();
    }

    /**
     * Size of the inclusive min to max range, so min 2 and max 5 give 4; the header flag has no
     * effect here.
     */
    public static int columnCount(ThemeDescription theme, boolean header) {
        return theme.getMaxCount() - theme.getMinCount() + 1;
    }

    /**
     * Example: 4 columns times 3 rows plus 2 header items gives 14; without a header the padding
     * is 0, giving 12.
     */
    public static int totalCount(ThemeDescription theme, boolean header) {
        return columnCount(theme, header) * theme.getRowCount() + padding(theme, header);
    }

    public static Theme palette(ThemeDescription theme) {
        Theme palette = theme.createPalette();
        return palette != null ? palette : DEFAULT_PALETTE;
    }

    /**
     * Header layouts get 0 ms; others get 210 ms.
     */
    public static long duration(ThemeDescription theme, boolean header) {
        return header ? 0L : 210L;
    }

    public static int remoteVersion(VersionSource source) {
        return 0;
    }

    public static int remoteFlags(VersionSource source) {
        return 0;
    }

    public static int currentFlag() {
        return 0;
    }

    public static int alternateFlag() {
        return 0;
    }

    public static int adjustedVersion(VersionSource source, boolean enabled) {
        return 0;
    }

    public static int localFlag(VersionSource source, boolean enabled) {
        return 0;
    }

    public static int remoteFlag(VersionSource source, boolean enabled) {
        return 0;
    }

    public static int protocolFlag(VersionSource source, boolean enabled) {
        return 0;
    }

    public static Theme statusHolder(VersionSource source) {
        return null;
    }

    public static long timestamp(VersionSource source, boolean enabled) {
        return 0;
    }

    public static int defaultColor() {
        return 0;
    }

    /**
     * Puts getColor in the high 32 bits and the pressed colour in the low 32; the 0xFFFFFFFFL mask
     * stops a negative int's sign extension, so 0xFF000000 becomes 0x00000000FF000000 before the
     * OR instead of filling the high half with ones.
     */
    public static long packColors(app.detection.ThemeAware colors, boolean pressed) {
        return ((long) colors.getColor() << 32) | (colors.getPressedColor(pressed) & 0xFFFFFFFFL);
    }
}
