package app.ui.decor;

import java.util.ArrayList;

/**
 * Media sections shown from a first index, the category view and the rows adapter.
 */
public class MessagesController {
    public final ArrayList sections = new ArrayList();
    public final ItemsAdapter adapter = new ItemsAdapter();
    public Object view;
    public int changeCount;
    public int firstIndex;
    public int sectionChanges;

    public int getFirstIndex() {
        return firstIndex;
    }

    public void onSectionsChanged() {
        sectionChanges++;
    }
}
