// Stand-in for AppCompat's DropDownListView: its pending selector-state runnable.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    public Runnable resolveHoverRunnable;

    public DropDownListView(Context context) {
        super(context);
    }

    /**
     * This stub always passes the change to ListView, even while resolveHoverRunnable is set,
     * unlike AppCompat, which skips the update until that runnable has run.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
