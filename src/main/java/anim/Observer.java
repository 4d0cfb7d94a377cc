package anim;

/**
 * Receives the factor of a ChatAnimator while it changes and once it settles.
 */
public interface Observer {
    default void onFactorChanged(int id, float factor, float fraction, ObservedAnimator animator) {
    }

    default void onFactorChangeFinished(float factor, int id, ObservedAnimator animator) {
    }
}
