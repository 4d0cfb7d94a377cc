package app.anim;

import android.animation.ValueAnimator;

import app.theme.AnimatedCloseView;
import app.theme.FastScrollRecyclerView;

/**
 * Moves a view's factor from {@code from} by {@code delta} as the animation runs; kind names the view.
 */
public final class FactorAnimListener implements ValueAnimator.AnimatorUpdateListener {
  public final Object target;
  public final float from, delta;
  public final int kind;

  public FactorAnimListener (Object target, float from, float delta, int kind) {
    this.target = target;
    this.from = from;
    this.delta = delta;
    this.kind = kind;
  }

  @Override
  public void onAnimationUpdate (ValueAnimator animation) {
    float factor = from + delta * animation.getAnimatedFraction();
    switch (kind) {
      case 9:
        ((AnimatedCloseView) target).setFactor(factor);
        break;
      case 10:
        ((FastScrollRecyclerView) target).setFactor(factor);
        break;
    }
  }
}
