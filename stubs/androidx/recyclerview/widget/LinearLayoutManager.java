// Stands in for AndroidX LinearLayoutManager (renamed members), vertical only.
package androidx.recyclerview.widget;

import android.view.View;

/**
 * Compares only top and bottom with the measured height; AndroidX also heeds orientation and
 * padding.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public static final int VERTICAL = 1;

  public final int orientation;
  public final boolean reverseLayout;
  public int pendingPosition = -1;
  public int pendingOffset;

  public LinearLayoutManager (int orientation, boolean reverseLayout) {
    this.orientation = orientation;
    this.reverseLayout = reverseLayout;
  }

  public View findOneVisibleChild (int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible) {
    int height = recyclerView.getMeasuredHeight();
    int step = toIndex > fromIndex ? 1 : -1;
    View partial = null;
    for (int i = fromIndex; i != toIndex; i += step) {
      View child = getChildAt(i);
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

  public int findFirstVisibleItemPosition () {
    View child = findOneVisibleChild(0, getChildCount(), false, true);
    return child != null ? getPosition(child) : -1;
  }

  public int findLastVisibleItemPosition () {
    View child = findOneVisibleChild(getChildCount() - 1, -1, false, true);
    return child != null ? getPosition(child) : -1;
  }

  public int findFirstCompletelyVisibleItemPosition () {
    View child = findOneVisibleChild(0, getChildCount(), true, false);
    return child != null ? getPosition(child) : -1;
  }

  public void scrollToPositionWithOffset (int position, int offset) {
    // Only recorded; RecyclerView here never reads it when laying out.
    pendingPosition = position;
    pendingOffset = offset;
    if (recyclerView != null) {
      recyclerView.requestLayout();
    }
  }
}
