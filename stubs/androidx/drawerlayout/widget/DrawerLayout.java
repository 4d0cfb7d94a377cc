// Stand-in for AndroidX DrawerLayout: drawers are children found by their gravity; with its drag callback: the edge gravity, its drag helper and its layout.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import drag.DragHelper;

public class DrawerLayout extends FrameLayout {
    public boolean childrenCanceledTouch;
    public int lockMode;

    public DrawerLayout(Context context) {
        super(context);
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity) {
                return child;
            }
        }
        return null;
    }

    /**
     * Ignores the drawer and returns one shared mode, unlike AndroidX, which keeps a lock mode for
     * each edge.
     */
    public int getDrawerLockMode(View drawer) {
        return this.lockMode;
    }

    /**
     * Only clears isPeeking, while AndroidX also slides the drawer shut.
     */
    public void closeDrawer(View drawer) {
        ((LayoutParams) drawer.getLayoutParams()).isPeeking = false;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public boolean isPeeking;

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }

    public static final class ViewDragCallback {
        public final int absGravity;
        public final DragHelper dragger;
        public final DrawerLayout drawerLayout;

        public ViewDragCallback(int gravity, DragHelper helper, DrawerLayout layout) {
            this.absGravity = gravity;
            this.dragger = helper;
            this.drawerLayout = layout;
        }
    }
}
