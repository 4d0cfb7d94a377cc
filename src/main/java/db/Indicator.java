package db;

import android.content.Context;
import android.view.View;

/**
 * The page indicator of a pager.
 */
public class Indicator extends View {
    public Indicator(Context context) {
        super(context);
    }
}
