/*
 * Wraps a view so that a static call can request a new layout pass for it.
 */
package app.tasks;

import android.view.View;

public class BubbleLayoutHelper {
    public final View view;

    public BubbleLayoutHelper(View view) {
        this.view = view;
    }

    public static void update(BubbleLayoutHelper helper) {
        helper.view.requestLayout();
    }
}
