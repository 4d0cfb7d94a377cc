package app.theme;

import android.content.Context;
import android.view.View;

/**
 * A view that draws in the theme colour once told to.
 */
public class ApplyColorView extends View {
    public boolean applyColor;

    public ApplyColorView(Context context) {
        super(context);
    }

    public void setApplyColor(boolean applyColor) {
        this.applyColor = applyColor;
        invalidate();
    }
}
