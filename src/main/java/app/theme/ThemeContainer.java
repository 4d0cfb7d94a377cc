/*
 * Plain frame layout with no behavior of its own.
 */
package app.theme;

import android.content.Context;
import android.widget.FrameLayout;

public class ThemeContainer extends FrameLayout {
  public ThemeContainer (Context context) {
    super(context);
  }
}
