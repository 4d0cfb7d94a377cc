package app.tasks;

import android.animation.ValueAnimator;

/**
 * A panel that expands over its host: the expansion as a factor, animated by expandAnimator.
 */
public class PanelState {
  public float expandFactor;
  public ValueAnimator expandAnimator;

  public void animateExpandFactor(float factor) {
    expandAnimator.cancel();
    expandAnimator.setFloatValues(expandFactor, factor);
    expandAnimator.removeAllUpdateListeners();
    expandAnimator.addUpdateListener(a -> expandFactor = (float) a.getAnimatedValue());
    expandAnimator.start();
  }
}
