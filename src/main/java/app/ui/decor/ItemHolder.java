/*
 * Keeps list items and, instead of notifying a view, records changed positions in changed and adds
 * inserted counts to shownCount. Inserts and replacements made through these methods pass through
 * the notify methods, so each such edit is recorded there; edits made directly on the public items
 * list are not.
 */
package app.ui.decor;

import android.util.SparseIntArray;
import java.util.ArrayList;

/**
 * The items of a list and their selected state.
 */
public class ItemHolder {
    public final ArrayList<ClickEvent> items = new ArrayList<>();
    public final ArrayList<Integer> changed = new ArrayList<>();
    public int shownCount;

    public static int viewTypeOf(ClickEvent item) {
        return item.viewType;
    }

    public int indexOfItemById(int id, int startIndex) {
        // Starts at startIndex, clamped to 0, and returns the first match at or after it, or -1.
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
                // Each selected id maps to itself, so the array acts as a set; duplicate ids
                // collapse into one entry.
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

    /**
     * Only sets the position on the given event and returns that same object; nothing is added to
     * items.
     */
    public ClickEvent createItem(int position, ClickEvent event) {
        event.position = position;
        return event;
    }

    public void setItem(ClickEvent item) {
        this.item = item;
    }

    public int indexOfViewById(int id, int startIndex) {
        return indexOfItemById(id, startIndex);
    }

    public ClickEvent getItem(int position) {
        return items.get(position);
    }

    public void addItem(int position, ClickEvent item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(int position, ClickEvent[] added) {
        items.addAll(position, java.util.Arrays.asList(added));
        // Example: inserting 3 items at position 2 raises shownCount by 3; the position itself is
        // not recorded.
        notifyItemRangeInserted(position, added.length);
    }

    public void setItem(int position, ClickEvent item) {
        items.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * Position -1, the not-found result of indexOfItemById, is ignored, so a lookup miss can be
     * passed straight in.
     */
    public void refreshItem(int position) {
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Positions are appended, so repeats are kept, and nothing in this class clears them.
     */
    public void notifyItemChanged(int position) {
        changed.add(position);
    }

    public void notifyItemInserted(int position) {
        notifyItemRangeInserted(position, 1);
    }

    public void notifyItemRangeInserted(int position, int count) {
        shownCount += count;
    }
}
