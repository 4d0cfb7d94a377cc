/*
 * A reaction popup: its item, its kind and a screen position that must be set before
 * AppContext.showPopup reads it.
 */
package app.callback;

import android.graphics.Point;

public class ReactionPopup {
    public final ReactionItem item;
    public final int kind;
    public Point position;

    public ReactionPopup(ReactionItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }
}
