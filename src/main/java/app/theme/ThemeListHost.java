/*
 * Plain frame layout with no behavior of its own.
 */
package app.theme;

import android.content.Context;
import android.widget.FrameLayout;

public class ThemeListHost extends FrameLayout {
  public ThemeListHost (Context context) {
    super(context);
  }
}
