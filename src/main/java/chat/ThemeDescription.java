/*
 * Getters describing a theme: colors, item and layout counts (several in two variants chosen by a
 * boolean), a duration, and a created or current Theme palette.
 */
package chat;

import app.palette.Theme;

/**
 * A theme description: its ids, counts, sizes and palette.
 */
public interface ThemeDescription {
    int getMainColor();

    int getAltColor();

    int getItemType();

    int getItemCount();

    int getSpanCount();

    int getDefaultSpan();

    int getHeaderCount();

    int getViewType();

    int getMinCount();

    int getMaxCount();

    int getRowCount();

    int getPadding(boolean z);

    int getItemSpan(boolean z);

    int getColumnCount(boolean z);

    int getSize(boolean z);

    int getTotalCount(boolean z);

    Theme createPalette();

    Theme getPalette();

    long getDuration();
}
