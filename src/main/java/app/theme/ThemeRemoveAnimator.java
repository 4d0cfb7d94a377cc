/*
 * Animates a child out of a ThemeContainer by fading it to zero and shrinking it toward 0.7 scale.
 * It then detaches the child, and also detaches the container once the container is left empty.
 */
package app.theme;

import anim.Observer;
import anim.ObservedAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class ThemeRemoveAnimator implements Observer {
  public final ThemeContainer container;
  public final View view;
  public final float baseAlpha, startScaleX, startScaleY;
  public final boolean removeEmptyParent;

  public ThemeRemoveAnimator (ThemeContainer container, View view, float baseAlpha, float startScaleX, float startScaleY) {
    this.container = container;
    this.view = view;
    this.baseAlpha = baseAlpha;
    this.startScaleX = startScaleX;
    this.startScaleY = startScaleY;
    this.removeEmptyParent = true;
  }

  @Override
  public void onFactorChanged (int id, float factor, float fraction, ObservedAnimator callback) {
    view.setAlpha(baseAlpha * (1f - factor));
    // Scale moves linearly from the starting scale to 0.7; from 1.0 at factor 0.5 it is 0.85.
    view.setScaleX(startScaleX + (.7f - startScaleX) * factor);
    view.setScaleY(startScaleY + (.7f - startScaleY) * factor);
  }

  @Override
  public void onFactorChangeFinished (float factor, int id, ObservedAnimator callback) {
    container.removeView(view);
    // The only constructor sets removeEmptyParent to true, so an emptied container that has a
    // parent is always removed; that parent must be a ViewGroup for the cast.
    if (removeEmptyParent && container.getChildCount() == 0 && container.getParent() != null) {
      ViewGroup parent = (ViewGroup) container.getParent();
      parent.removeView(container);
    }
  }
}
