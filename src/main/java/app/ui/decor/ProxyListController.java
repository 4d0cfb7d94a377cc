/*
 * Maps a proxy id to a list position: a matching currentEntry gets 0, and entries sit at their
 * index plus one.
 */
package app.ui.decor;

import java.util.ArrayList;

import app.config.ProxyEntry;

public class ProxyListController {
    public final ItemHolder adapter = new ItemHolder();
    public final ArrayList<ProxyEntry> entries = new ArrayList<>();
    public ProxyEntry currentEntry;

    /**
     * currentEntry is checked first, so it wins over a duplicate id in entries. An id at entries
     * index 2 gives 3, and an unknown id gives -1.
     */
    public int indexOfEntry(int id) {
        if (currentEntry != null && currentEntry.id == id) {
            return 0;
        }
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).id == id) {
                return positionOfEntry(i, id);
            }
        }
        return -1;
    }

    public int positionOfEntry(int index, int id) {
        return index + 1;
    }
}
