package app.theme;

import android.content.Context;
import android.view.View;

/**
 * A view that a theme is applied to.
 */
public class ThemeItemView extends View {
    public ThemeItemView(Context context) {
        super(context);
    }
}
