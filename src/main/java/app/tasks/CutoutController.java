/*
 * Applies the given insets to its view as padding on each side, replacing any earlier padding.
 */
package app.tasks;

import android.graphics.Rect;
import android.view.View;

public class CutoutController {
    public final View view;
    public Rect cutout;

    public CutoutController(View view) {
        this.view = view;
    }

    public void applyCutout(Rect insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
    }
}
