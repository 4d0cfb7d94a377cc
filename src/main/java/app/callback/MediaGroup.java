package app.callback;

import java.util.ArrayList;

/**
 * A section of a media list: its first row and its items.
 */
public class MediaGroup {
    public int offset;
    public final ArrayList<Object> items = new ArrayList<>();

    public int getItemCount() {
        return items.size();
    }
}
