package anim;

import android.view.animation.DecelerateInterpolator;

public final class Interpolators {
    public static final DecelerateInterpolator decelerate = new DecelerateInterpolator();

    private Interpolators() {
    }
}
