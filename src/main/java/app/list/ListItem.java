/*
 * Immutable list row holding a view type plus either a media group or an action state; the three
 * public constructors all lead to one private constructor, which leaves the unused parts null.
 */
package app.list;

import app.callback.MediaGroup;
import app.chat.ActionState;

public class ListItem {
    public final int viewType;
    public final MediaGroup group;
    public final ActionState state;

    public ListItem(int viewType) {
        this(viewType, null, null);
    }

    public ListItem(int viewType, MediaGroup group) {
        this(viewType, group, null);
    }

    /**
     * Rows built from an action state always get view type 0.
     */
    public ListItem(ActionState state) {
        this(0, null, state);
    }

    private ListItem(int viewType, MediaGroup group, ActionState state) {
        this.viewType = viewType;
        this.group = group;
        this.state = state;
    }
}
