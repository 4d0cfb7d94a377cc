/*
 * Moves a float held in speed toward a target, either at once or through a ValueAnimator. Each
 * value and the settled result go to the Observer together with this animator's id. Only one
 * animation runs at a time: starting another cancels the one in flight, and isRunning tells
 * whether one is in flight. The public boolean overloads turn true into 1 and false into 0 before
 * they reach the private animate.
 */
package anim;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * Animates a factor between 0 and 1 and reports each step to its observer.
 */
public final class ChatAnimator implements ObservedAnimator {
    public final int id;
    public final Observer listener;
    public float speed;
    private Interpolator interpolator;
    private long duration;
    /**
     * Non-null only while an animation started here has not yet reached its end.
     */
    private ValueAnimator running;

    public ChatAnimator(int id, Observer listener, Interpolator interpolator, long duration) {
        this.id = id;
        this.listener = listener;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public ChatAnimator(int id, Observer listener, Interpolator interpolator, long duration, float value) {
        this(id, listener, interpolator, duration);
        this.speed = value;
    }

    public boolean isRunning() {
        return running != null;
    }

    public void animate(Object tag, boolean value, boolean animated) {
        animate(tag, value ? 1f : 0f, animated);
    }

    public void start(Object tag, boolean value, boolean animated) {
        animate(tag, value, animated);
    }

    public void animateTo(Object tag, float target) {
        animate(tag, target, true);
    }

    private void animate(Object tag, float target, boolean animated) {
        // Cancelling stops the old animator's updates. Clearing running means any late update from
        // it fails the running == a check, so it cannot report a finish.
        if (running != null) {
            running.cancel();
            running = null;
        }
        // There is no animation when none was asked for or the value is already at the target. The
        // observer still gets one change with fraction 1 and then a finish, so callers see the
        // same order of calls either way.
        if (!animated || speed == target) {
            speed = target;
            listener.onFactorChanged(id, target, 1f, this);
            listener.onFactorChangeFinished(target, id, this);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(speed, target);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            speed = (float) a.getAnimatedValue();
            listener.onFactorChanged(id, speed, a.getAnimatedFraction(), this);
            // The finish is reported once, when the fraction reaches 1 and this animator is still
            // the current one. For example, going from 0 to 1 ends with onFactorChanged(id, 1, 1)
            // and then onFactorChangeFinished(1, id).
            if (a.getAnimatedFraction() == 1f && running == a) {
                running = null;
                listener.onFactorChangeFinished(speed, id, this);
            }
        });
        running = animator;
        animator.start();
    }
}
