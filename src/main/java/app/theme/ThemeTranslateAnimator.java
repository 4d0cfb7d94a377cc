/*
 * Slides a view inside a ThemeContainer from a starting translation to a spot given as fractions
 * of the container's free space. If ViewTouchUtil then accepts the position index, the position is
 * committed to layout and stored in AppConfig.
 */
package app.theme;

import anim.Observer;
import anim.ObservedAnimator;
import android.view.View;
import app.config.AppConfig;
import app.emoji.ViewTouchUtil;

public final class ThemeTranslateAnimator implements Observer {
  public final ThemeContainer container;
  public final View view;
  public final float startX, ratioX, startY, ratioY;
  public final int position;

  public ThemeTranslateAnimator (ThemeContainer container, View view, float startX, float ratioX, float startY, float ratioY, int position) {
    this.container = container;
    this.view = view;
    this.startX = startX;
    this.ratioX = ratioX;
    this.startY = startY;
    this.ratioY = ratioY;
    this.position = position;
  }

  @Override
  public void onFactorChanged (int id, float factor, float fraction, ObservedAnimator callback) {
    // Free space is the container's inner size minus the view's size, recomputed each frame. E.g.
    // width 500, view 100 and no padding give 400, so ratioX 0.5 targets 200, and startX 50 at
    // factor 0.5 yields 125.
    int availWidth = container.getMeasuredWidth() - view.getMeasuredWidth() - container.getPaddingLeft() - container.getPaddingRight();
    int availHeight = container.getMeasuredHeight() - view.getMeasuredHeight() - container.getPaddingTop() - container.getPaddingBottom();

    view.setTranslationX(startX + (availWidth * ratioX - startX) * factor);
    view.setTranslationY(startY + (availHeight * ratioY - startY) * factor);
  }

  @Override
  public void onFactorChangeFinished (float factor, int id, ObservedAnimator callback) {
    if (ViewTouchUtil.setPosition(position, view)) {
      // Translation is zeroed before applyLayout so the committed layout position is not shifted
      // by the animated offset.
      view.setTranslationX(0);
      view.setTranslationY(0);
      ViewTouchUtil.applyLayout(view);
      AppConfig config = AppConfig.instance();
      // Position 21 clears the stored value instead of saving it
      if (position == 21) {
        config.remove("settings_theme_position");
      } else {
        config.putInt(position, "settings_theme_position");
      }
    }
  }
}
