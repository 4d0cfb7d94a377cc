/*
 * Holds panel state objects and an animated expand factor.
 */
package app.tasks;

import android.animation.ValueAnimator;

public class PanelState {
    public Object current;
    public Object pending;
    public Object applied;

    public void apply(Object state) {
        applied = state;
        current = state;
    }

  public float expandFactor;

  public ValueAnimator expandAnimator;

  /**
   * Cancelling and removing old listeners first means only this run writes expandFactor, starting
   * from its current value; expandAnimator must be set beforehand.
   */
  public void animateExpandFactor(float factor) {
    expandAnimator.cancel();
    expandAnimator.setFloatValues(expandFactor, factor);
    expandAnimator.removeAllUpdateListeners();
    expandAnimator.addUpdateListener(a -> expandFactor = (float) a.getAnimatedValue());
    expandAnimator.start();
  }
}
