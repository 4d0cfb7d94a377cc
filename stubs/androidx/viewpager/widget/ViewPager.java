// Stand-in for AndroidX ViewPager: its scroll state and a relayout of its pages.
package androidx.viewpager.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public int scrollState;

    public ViewPager(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        this.scrollState = state;
    }

    public void populate() {
        requestLayout();
    }
}
