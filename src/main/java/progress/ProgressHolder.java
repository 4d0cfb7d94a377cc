package progress;

import android.view.View;

/**
 * A progress factor and the view that draws it.
 */
public class ProgressHolder {
    public float progress;
    public final View view;

    public ProgressHolder(View view) {
        this.view = view;
    }
}
