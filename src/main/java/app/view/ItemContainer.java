package app.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view group that holds a list item's views.
 */
public class ItemContainer extends FrameLayout {
    public ItemContainer(Context context) {
        super(context);
    }
}
