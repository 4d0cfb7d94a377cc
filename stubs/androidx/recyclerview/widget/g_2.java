// Stands in for AndroidX RecyclerView.ItemDecoration (renamed members).
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import app.list.ListState;

public abstract class g_2 {
  public void f (Rect outRect, View view, RecyclerView parent, ListState state) {
    outRect.set(0, 0, 0, 0);
  }

  public void g (Canvas canvas, RecyclerView parent, ListState state) { }
}
