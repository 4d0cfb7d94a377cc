package app.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A tab indicator: its background is the tab body with an arrow, drawn by TabArrowDrawable.
 */
public class ThemeIndicatorView extends View {
  public final Drawable backgroundDrawable;
  public final Drawable arrowDrawable;
  public int arrowX;

  public ThemeIndicatorView (Context context, Drawable backgroundDrawable, Drawable arrowDrawable, boolean pointsUp) {
    super(context);
    this.backgroundDrawable = backgroundDrawable;
    this.arrowDrawable = arrowDrawable;
    setBackground(new TabArrowDrawable(this, pointsUp));
  }
}
