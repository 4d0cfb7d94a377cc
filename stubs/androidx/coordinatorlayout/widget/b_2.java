// Stands in for AndroidX CoordinatorLayout.LayoutParams (renamed): field a is the child's behavior.
package androidx.coordinatorlayout.widget;

import android.view.ViewGroup;

public class b_2 extends ViewGroup.MarginLayoutParams {
    public CoordinatorLayout.Behavior a;

    public b_2(int width, int height) {
        super(width, height);
    }
}
