/*
 * A RecyclerView ViewHolder whose item view is the given ThemeListHost; DEFAULT_MODE is the
 * constant 0.
 */
package app.theme;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeGridLayoutManager extends RecyclerView.ViewHolder {
  public static final int DEFAULT_MODE = 0;

  public ThemeGridLayoutManager (ThemeListHost container) {
    super(container);
  }
}
