package app.ui.decor;

import app.callback.MediaGroup;
import java.util.ArrayList;

/**
 * Pages of media loaded into a category view, with the results list.
 */
public class MediaListController {
    public final ArrayList<MediaGroup> loaded = new ArrayList<>();
    public final ArrayList<MediaGroup> shown = new ArrayList<>();
    public final ItemsAdapter resultsView = new ItemsAdapter();
    public Object view;
    public boolean loading;
    public boolean empty = true;

    public void updateState() {
        empty = loaded.isEmpty();
    }
}
