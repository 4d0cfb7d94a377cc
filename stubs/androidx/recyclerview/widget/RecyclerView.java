// Stands in for AndroidX RecyclerView (renamed members): lays out an adapter's items in a vertical list; with its ItemDecoration, LayoutManager and ViewHolder (renamed members).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.list.ListState;

import java.util.ArrayList;

/**
 * Unlike AndroidX, the layout manager is never asked to lay out: items are always stacked top to
 * bottom from scrollY at full width, and one holder per position is created, bound once and kept,
 * with no recycling or rebinding.
 */
public class RecyclerView extends ViewGroup {
  public abstract static class Adapter {
    public abstract int getItemCount ();

    public abstract ViewHolder onCreateViewHolder (ViewGroup parent, int position);

    public void onBindViewHolder (ViewHolder holder, int position) { }
  }

  public abstract static class OnScrollListener {
    public void onScrolled (RecyclerView recyclerView, int dx, int dy) { }
  }

  public abstract static class ItemDecoration {
    public void getItemOffsets (Rect outRect, View view, RecyclerView parent, ListState state) {
      outRect.set(0, 0, 0, 0);
    }

    public void onDraw (Canvas canvas, RecyclerView parent, ListState state) { }
  }

  public static class LayoutManager {
    public RecyclerView recyclerView;

    public static int getPosition (View child) {
      return RecyclerView.getChildLayoutPosition(child);
    }

    public static int getBottomDecorationHeight (View child) {
      return ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets.bottom;
    }

    public static int getTopDecorationHeight (View child) {
      return ((RecyclerView.LayoutParams) child.getLayoutParams()).decorInsets.top;
    }

    public int getChildCount () {
      return recyclerView != null ? recyclerView.getChildCount() : 0;
    }

    public View getChildAt (int index) {
      return recyclerView.getChildAt(index);
    }

    public View findViewByPosition (int position) {
      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);
        if (getPosition(child) == position) {
          return child;
        }
      }
      return null;
    }
  }

  public static class ViewHolder {
    public final View itemView;
    public int position = -1;

    public ViewHolder (View itemView) {
      this.itemView = itemView;
    }
  }

  public static class LayoutParams extends ViewGroup.LayoutParams {
    public ViewHolder holder;
    public final Rect decorInsets = new Rect();

    public LayoutParams (int width, int height) {
      super(width, height);
    }
  }

  private LayoutManager layoutManager;
  private Adapter adapter;
  private final ArrayList<ViewHolder> holders = new ArrayList<>();
  private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
  private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
  private final ListState state = new ListState();
  private int scrollY;

  public RecyclerView (Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  public void setLayoutManager (LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    layoutManager.recyclerView = this;
  }

  public LayoutManager getLayoutManager () {
    return layoutManager;
  }

  public void setAdapter (Adapter adapter) {
    this.adapter = adapter;
    holders.clear();
    scrollY = 0;
    requestLayout();
  }

  public void addItemDecoration (ItemDecoration decoration) {
    decorations.add(decoration);
    requestLayout();
  }

  public void addOnScrollListener (OnScrollListener listener) {
    scrollListeners.add(listener);
  }

  public void stopScroll () {
    // Items only move through scrollBy here, so there is no fling to stop.
  }

  public static int getChildLayoutPosition (View child) {
    ViewGroup.LayoutParams params = child.getLayoutParams();
    return params instanceof LayoutParams && ((LayoutParams) params).holder != null ? ((LayoutParams) params).holder.position : -1;
  }

  private ViewHolder holderAt (int position) {
    while (holders.size() <= position) {
      holders.add(null);
    }
    ViewHolder holder = holders.get(position);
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

  /**
   * Only top and bottom decoration offsets are summed; left and right are dropped, unlike
   * AndroidX, which applies all four.
   */
  private View measureItem (int position, int width) {
    View view = holderAt(position).itemView;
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
    for (ItemDecoration decoration : decorations) {
      outRect.setEmpty();
      decoration.getItemOffsets(outRect, view, this, state);
      params.decorInsets.top += outRect.top;
      params.decorInsets.bottom += outRect.bottom;
    }
    int heightSpec = params.height >= 0 ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
    return view;
  }

  /**
   * Sizes come only from the specs and minimums, with no item measured, so wrap_content gets no
   * content height as it can in AndroidX.
   */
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

  /**
   * Measures every item, creating all holders, to clamp the offset, then lays out at once;
   * AndroidX scrolls through the layout manager instead.
   */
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
    for (ItemDecoration decoration : decorations) {
      decoration.onDraw(canvas, this, state);
    }
  }

  public void invalidateItemDecorations () {
    requestLayout();
  }
}
