/*
 * Text view whose title is stored first and shown only once updateTitle is called.
 */
package app.tasks;

import android.content.Context;
import android.widget.TextView;

public class TitleView extends TextView {
    public CharSequence title;

    public TitleView(Context context) {
        super(context);
    }

    public void updateTitle() {
        setText(title);
    }
}
