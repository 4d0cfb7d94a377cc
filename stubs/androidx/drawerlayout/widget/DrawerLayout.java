// Stand-in for AndroidX DrawerLayout: drawers are children found by their gravity.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public boolean S0;
    public int lockMode;

    public DrawerLayout(Context context) {
        super(context);
    }

    public View d(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    public int g(View drawer) {
        return this.lockMode;
    }

    public void b(View drawer) {
        ((LayoutParams) drawer.getLayoutParams()).c = false;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean c;

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }
}
