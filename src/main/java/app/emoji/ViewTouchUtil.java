/*
 * Small view helpers: a touchability check, and a gravity change kept apart from the layout
 * request so a caller can skip relayout when nothing changed.
 */
package app.emoji;

import android.view.View;
import android.widget.FrameLayout;

public final class ViewTouchUtil {
    /**
     * Only an enabled, visible and fully opaque view counts; any alpha below one fails.
     */
    public static boolean isTouchable(View view) {
        return view.isEnabled() && view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f;
    }

    /** Sets the view's gravity in its frame; false when it already has it. */
    public static boolean setPosition(int gravity, View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (params.gravity == gravity) {
            return false;
        }
        params.gravity = gravity;
        return true;
    }

    /**
     * Setting the same params again requests a new layout, so call this after setPosition returns
     * true.
     */
    public static void applyLayout(View view) {
        view.setLayoutParams(view.getLayoutParams());
    }
}
