/*
 * A View that keeps a back reference to its ChatCell; isVisible is false when the view or any
 * ancestor is not visible.
 */
package app.callback;

import android.content.Context;
import android.view.View;

public class ChatCellView extends View {
    public ChatCell cell;

    public ChatCellView(Context context) {
        super(context);
    }

    public void attach(ChatCell cell) {
        this.cell = cell;
    }

    public boolean isVisible() {
        return isShown();
    }
}
