// Stand-in for AppCompat's DropDownListView: its pending selector-state runnable.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class q0_2 extends ListView {
    public Runnable O0;

    public q0_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
