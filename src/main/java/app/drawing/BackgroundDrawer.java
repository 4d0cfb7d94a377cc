/*
 * Requests a redraw of a view, doing nothing when the view is null.
 */
package app.drawing;

import android.view.View;

public final class BackgroundDrawer {
    private BackgroundDrawer() {
    }

    public static void invalidate(View view) {
        if (view != null) {
            view.invalidate();
        }
    }
}
