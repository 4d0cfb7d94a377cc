/*
 * Shares two interpolators, a decelerating ease-out and an accelerate-then-decelerate curve, as
 * single static instances that callers can reuse.
 */
package easing;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * The shared interpolators.
 */
public final class AnimUtil {
    public static final Interpolator EASE_OUT = new DecelerateInterpolator();
    public static final Interpolator EASE_IN_OUT = new AccelerateDecelerateInterpolator();
}
