/*
 * A plain View subclass with only the context constructor.
 */
package app.messages;

import android.content.Context;
import android.view.View;

public class PagerView extends View {
    public PagerView(Context context) {
        super(context);
    }
}
