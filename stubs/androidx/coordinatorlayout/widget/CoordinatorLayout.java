// Stands in for AndroidX CoordinatorLayout (renamed fields): keeps the last window insets; a child's Behavior, kept in its LayoutParams, is handed the insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import insets.Insets;

public class CoordinatorLayout extends ViewGroup {
    public Insets lastInsets;
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public static class Behavior {
        public Insets onApplyWindowInsets(CoordinatorLayout parent, View child, Insets insets) {
            return insets;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public Behavior behavior;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
