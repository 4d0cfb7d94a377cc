/*
 * Links to a parent screen whose palette maps color ids to color values.
 */
package app.screens;

import android.util.SparseIntArray;

public final class ColorSource {
    public final Screen parent;

    public ColorSource(Screen parent) {
        this.parent = parent;
    }

    public static final class Screen {
        public final Palette theme = new Palette();
    }

    public static final class Palette {
        public final SparseIntArray colors = new SparseIntArray();

        /**
         * Tries colorId, then altColorId, then baseColorId and returns the first stored value;
         * e.g. if only baseColorId is stored its value wins, and with none stored the fallback is
         * returned.
         */
        public int getColor(int fallback, int colorId, int altColorId, int baseColorId) {
            for (int id : new int[]{colorId, altColorId, baseColorId}) {
                int index = colors.indexOfKey(id);
                if (index >= 0) {
                    return colors.valueAt(index);
                }
            }
            return fallback;
        }
    }
}
