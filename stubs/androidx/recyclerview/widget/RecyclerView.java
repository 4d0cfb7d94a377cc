// Stands in for AndroidX RecyclerView (renamed members): lays out an adapter's items in a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.list.ListState;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
  public abstract static class Adapter {
    public abstract int getItemCount ();

    public abstract l_2 onCreateViewHolder (ViewGroup parent, int position);

    public void onBindViewHolder (l_2 holder, int position) { }
  }

  public abstract static class OnScrollListener {
    public void onScrolled (RecyclerView recyclerView, int dx, int dy) { }
  }

  public static class LayoutParams extends ViewGroup.LayoutParams {
    public l_2 holder;
    public final Rect decorInsets = new Rect();

    public LayoutParams (int width, int height) {
      super(width, height);
    }
  }

  private j_2 layoutManager;
  private Adapter adapter;
  private final ArrayList<l_2> holders = new ArrayList<>();
  private final ArrayList<g_2> decorations = new ArrayList<>();
  private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
  private final ListState state = new ListState();
  private int scrollY;

  public RecyclerView (Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  public void setLayoutManager (j_2 layoutManager) {
    this.layoutManager = layoutManager;
    layoutManager.recyclerView = this;
  }

  public j_2 getLayoutManager () {
    return layoutManager;
  }

  public void setAdapter (Adapter adapter) {
    this.adapter = adapter;
    holders.clear();
    scrollY = 0;
    requestLayout();
  }

  public void g (g_2 decoration) {
    decorations.add(decoration);
    requestLayout();
  }

  public void g (OnScrollListener listener) {
    scrollListeners.add(listener);
  }

  public void s0 () {
    // Items only move through scrollBy here, so there is no fling to stop.
  }

  public static int N (View child) {
    ViewGroup.LayoutParams params = child.getLayoutParams();
    return params instanceof LayoutParams && ((LayoutParams) params).holder != null ? ((LayoutParams) params).holder.position : -1;
  }

  private l_2 holderAt (int position) {
    while (holders.size() <= position) {
      holders.add(null);
    }
    l_2 holder = holders.get(position);
    if (holder == null) {
      holder = adapter.onCreateViewHolder(this, position);
      holder.position = position;
      adapter.onBindViewHolder(holder, position);
      holders.set(position, holder);
    }
    return holder;
  }

  private int contentHeight () {
    int total = 0;
    int count = adapter != null ? adapter.getItemCount() : 0;
    int width = getMeasuredWidth();
    for (int i = 0; i < count; i++) {
      View view = measureItem(i, width);
      LayoutParams params = (LayoutParams) view.getLayoutParams();
      total += params.decorInsets.top + view.getMeasuredHeight() + params.decorInsets.bottom;
    }
    return total;
  }

  private View measureItem (int position, int width) {
    View view = holderAt(position).a;
    ViewGroup.LayoutParams given = view.getLayoutParams();
    LayoutParams params;
    if (given instanceof LayoutParams) {
      params = (LayoutParams) given;
    } else {
      params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT);
      view.setLayoutParams(params);
    }
    params.holder = holderAt(position);
    params.decorInsets.setEmpty();
    Rect outRect = new Rect();
    for (g_2 decoration : decorations) {
      outRect.setEmpty();
      decoration.f(outRect, view, this, state);
      params.decorInsets.top += outRect.top;
      params.decorInsets.bottom += outRect.bottom;
    }
    int heightSpec = params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
    return view;
  }

  @Override
  protected void onMeasure (int widthSpec, int heightSpec) {
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
  }

  @Override
  protected void onLayout (boolean changed, int l, int t, int r, int b) {
    removeAllViewsInLayout();
    int count = adapter != null ? adapter.getItemCount() : 0;
    int width = r - l, height = b - t;
    int top = -scrollY;
    for (int i = 0; i < count && top < height; i++) {
      View view = measureItem(i, width);
      LayoutParams params = (LayoutParams) view.getLayoutParams();
      int childTop = top + params.decorInsets.top;
      int childBottom = childTop + view.getMeasuredHeight();
      if (childBottom + params.decorInsets.bottom > 0) {
        addViewInLayout(view, -1, params, true);
        view.layout(0, childTop, width, childBottom);
      }
      top = childBottom + params.decorInsets.bottom;
    }
  }

  @Override
  public void scrollBy (int x, int y) {
    int max = Math.max(0, contentHeight() - getMeasuredHeight());
    int target = Math.max(0, Math.min(max, scrollY + y));
    int dy = target - scrollY;
    if (dy != 0) {
      scrollY = target;
      onLayout(false, getLeft(), getTop(), getRight(), getBottom());
      invalidate();
      for (OnScrollListener listener : scrollListeners) {
        listener.onScrolled(this, 0, dy);
      }
    }
  }

  @Override
  protected void onDraw (Canvas canvas) {
    for (g_2 decoration : decorations) {
      decoration.g(canvas, this, state);
    }
  }

  public void R () {
    requestLayout();
  }
}
