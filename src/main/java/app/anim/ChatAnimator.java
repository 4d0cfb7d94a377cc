package app.anim;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class ChatAnimator {
    public final int id;
    public final Runnable target;
    public final Interpolator interpolator;
    public final long duration;
    public float value;
    public ValueAnimator animator;

    public ChatAnimator(int id, Runnable target, Interpolator interpolator, long duration) {
        this.id = id;
        this.target = target;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public void start(Object tag, boolean toVisible, boolean animated) {
        float to = toVisible ? 1f : 0f;
        if (!animated) {
            value = to;
            target.run();
            return;
        }
        animator = ValueAnimator.ofFloat(value, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            target.run();
        });
        animator.start();
    }
}
