/*
 * View whose alpha follows a visibility factor; a factor of exactly 0 also makes it invisible.
 */
package app.theme;

import android.content.Context;
import android.view.View;

public class FadingView extends View {
    public FadingView(Context context) {
        super(context);
    }

    public void setVisibilityFactor(float factor) {
        setAlpha(factor);
        setVisibility(factor == 0f ? INVISIBLE : VISIBLE);
    }
}
