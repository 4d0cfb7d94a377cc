/*
 * A plain View subclass with only the context constructor.
 */
package app.widget;

import android.content.Context;
import android.view.View;

public class AnimatedView extends View {
    public AnimatedView(Context context) {
        super(context);
    }
}
