// Stands in for AndroidX RecyclerView.LayoutManager (renamed members).
package androidx.recyclerview.widget;

import android.view.View;

public class j_2 {
  public RecyclerView recyclerView;

  public static int H (View child) {
    return RecyclerView.N(child);
  }

  public static int v (View child) {
    return ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets.bottom;
  }

  public static int K (View child) {
    return ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets.top;
  }

  public int x () {
    return recyclerView != null ? recyclerView.getChildCount() : 0;
  }

  public View w (int index) {
    return recyclerView.getChildAt(index);
  }

  public View r (int position) {
    for (int i = 0; i < x(); i++) {
      View child = w(i);
      if (H(child) == position) {
        return child;
      }
    }
    return null;
  }
}
