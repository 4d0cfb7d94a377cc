package recycler;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.FastScrollRecyclerView;

/**
 * A list's scroll callback of kind {@code kind}: kind 2 moves a fast-scroll list's thumb and
 * labels with the rows.
 */
public final class RecyclerCallback extends RecyclerView.OnScrollListener {
  public final Object target;
  public final int kind;

  public RecyclerCallback(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    switch (kind) {
      case 2: {
        FastScrollRecyclerView list = (FastScrollRecyclerView) target;
        list.scrollOffset += dy;
        list.run();
        break;
      }
    }
  }
}
