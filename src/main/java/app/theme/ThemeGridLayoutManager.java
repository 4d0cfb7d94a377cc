package app.theme;

import androidx.recyclerview.widget.l_2;

/**
 * Hands the list host to the superclass and adds only DEFAULT_MODE.
 */
public final class ThemeGridLayoutManager extends l_2 {
  public static final int DEFAULT_MODE = 0;

  public ThemeGridLayoutManager (ThemeListHost container) {
    super(container);
  }
}
