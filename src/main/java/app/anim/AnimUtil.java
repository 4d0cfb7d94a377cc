/*
 * Shared animation helpers: one decelerating interpolator with factor 1.46, exposed under two
 * names, and a factory that makes a fresh 0-to-1 float animator on each call.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class AnimUtil {
  public static final Interpolator interpolator = new DecelerateInterpolator(1.46f);
  public static final Interpolator defaultInterpolator = interpolator;

  public static ValueAnimator createAnimator () {
    return ValueAnimator.ofFloat(0f, 1f);
  }
}
