/*
 * Shared decelerate interpolator with factor 1.46; the private constructor blocks instances.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;

public final class AnimUtil {
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator(1.46f);

    private AnimUtil() {
    }
}
