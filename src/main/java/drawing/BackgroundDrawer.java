package drawing;

import app.palette.Theme;
import chat.ChatMemberListener;

/**
 * The default values of a theme description.
 */
public final class BackgroundDrawer {
    public static final Theme DEFAULT_PALETTE = new Theme();

    public static int itemType(ChatMemberListener theme) {
        return theme.getViewType();
    }

    public static int spanCount(ChatMemberListener theme) {
        return theme.getRowCount();
    }

    public static int defaultSpan() {
        return 1;
    }

    public static int padding(ChatMemberListener theme, boolean header) {
        return header ? theme.getHeaderCount() : 0;
    }

    public static int itemSpan(ChatMemberListener theme, boolean header) {
        return header ? theme.getSpanCount() : defaultSpan();
    }

    public static int columnCount(ChatMemberListener theme, boolean header) {
        return theme.getMaxCount() - theme.getMinCount() + 1;
    }

    public static int totalCount(ChatMemberListener theme, boolean header) {
        return columnCount(theme, header) * theme.getRowCount() + padding(theme, header);
    }

    public static Theme palette(ChatMemberListener theme) {
        Theme palette = theme.createPalette();
        return palette != null ? palette : DEFAULT_PALETTE;
    }

    public static long duration(ChatMemberListener theme, boolean header) {
        return header ? 0L : 210L;
    }
}
