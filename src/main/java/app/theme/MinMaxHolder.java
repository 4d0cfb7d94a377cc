/*
 * Holds a theme listener and a current index, each returned by a plain getter.
 */
package app.theme;

import pickers.ThemeListener;

public class MinMaxHolder {
    public ThemeListener provider;
    public int currentIndex;

    public ThemeListener getMinMaxProvider() {
        return provider;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
