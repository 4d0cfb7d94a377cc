// Stands in for AndroidX CoordinatorLayout (renamed fields): keeps the last window insets; a child's Behavior is handed the insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import insets.Insets;

public class CoordinatorLayout extends ViewGroup {
    public Insets M0;
    public boolean N0;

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
}
