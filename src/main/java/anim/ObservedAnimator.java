package anim;

/**
 * The animator that reports to an Observer.
 */
public interface ObservedAnimator {
}
