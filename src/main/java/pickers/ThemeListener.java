/*
 * Callback that takes a minimum date holder and returns an adjusted list index.
 */
package pickers;

import app.theme.MinMaxHolder;

public interface ThemeListener {
    int adjustIndexForDay(MinMaxHolder minDate, int currentIndex);
}
