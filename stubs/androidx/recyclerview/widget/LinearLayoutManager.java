// Stands in for AndroidX LinearLayoutManager (renamed members), vertical only.
package androidx.recyclerview.widget;

import android.view.View;

public class LinearLayoutManager extends j_2 {
  public static final int VERTICAL = 1;

  public final int orientation;
  public final boolean reverseLayout;

  public LinearLayoutManager (int orientation, boolean reverseLayout) {
    this.orientation = orientation;
    this.reverseLayout = reverseLayout;
  }

  public View Q0 (int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
    int height = recyclerView.getMeasuredHeight();
    int step = toIndex > fromIndex ? 1 : -1;
    View partial = null;
    for (int i = fromIndex; i != toIndex; i += step) {
      View child = w(i);
      boolean inside = child.getTop() >= 0 && child.getBottom() <= height;
      boolean visible = child.getBottom() > 0 && child.getTop() < height;
      if (completelyVisible ? inside : visible) {
        return child;
      }
      if (acceptPartiallyVisible && visible && partial == null) {
        partial = child;
      }
    }
    return partial;
  }

  public int N0 () {
    View child = Q0(0, x(), false, true);
    return child != null ? H(child) : -1;
  }

  public int O0 () {
    View child = Q0(x() - 1, -1, false, true);
    return child != null ? H(child) : -1;
  }

  public int K0 () {
    View child = Q0(0, x(), true, false);
    return child != null ? H(child) : -1;
  }
}
