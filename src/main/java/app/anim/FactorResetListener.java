package app.anim;

import android.animation.ValueAnimator;

import app.theme.AnimatedCloseView;
import app.theme.FastScrollRecyclerView;

/**
 * Brings a view's factor from {@code from} back to 0 as the animation runs; kind names the view.
 */
public final class FactorResetListener implements ValueAnimator.AnimatorUpdateListener {
  public final Object target;
  public final float from;
  public final int kind;

  public FactorResetListener (Object target, float from, int kind) {
    this.target = target;
    this.from = from;
    this.kind = kind;
  }

  @Override
  public void onAnimationUpdate (ValueAnimator animation) {
    float factor = from * (1f - animation.getAnimatedFraction());
    switch (kind) {
      case 4:
        ((AnimatedCloseView) target).setFactor(factor);
        break;
      case 5:
        ((FastScrollRecyclerView) target).setFactor(factor);
        break;
    }
  }
}
