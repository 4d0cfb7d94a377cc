package app.ui.decor;

import android.util.SparseIntArray;
import java.util.ArrayList;

/**
 * The items of a list and their selected state.
 */
public class ItemHolder {
    public final ArrayList<ClickEvent> items = new ArrayList<>();

    public static int viewTypeOf(ClickEvent item) {
        return item.viewType;
    }

    public int indexOfItemById(int id, int startIndex) {
        for (int i = Math.max(startIndex, 0); i < items.size(); i++) {
            if (items.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps the id of each selected item to itself.
     */
    public SparseIntArray getCheckedResults() {
        SparseIntArray results = new SparseIntArray();
        for (ClickEvent item : items) {
            if (item.isSelected()) {
                results.put(item.id, item.id);
            }
        }
        return results;
    }

    public final SparseIntArray tags = new SparseIntArray();
    public ClickEvent item;

    public SparseIntArray getTags() {
        return tags;
    }

    public ClickEvent createItem(int position, ClickEvent event) {
        event.position = position;
        return event;
    }

    public void setItem(ClickEvent item) {
        this.item = item;
    }
}
