/*
 * Edits a raw item list in place: removeRange clears count items from start, and insertItems adds
 * a list at an index.
 */
package app.ui.decor;

import java.util.ArrayList;
import java.util.List;

public class StickerAdapter {
    public final ArrayList items = new ArrayList();

    public void removeRange(int start, int count, boolean notify) {
        items.subList(start, start + count).clear();
    }

    public void insertItems(int index, List added, boolean notify) {
        items.addAll(index, added);
    }
}
