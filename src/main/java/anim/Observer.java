package anim;

/**
 * Receives the factor of a ChatAnimator while it changes and once it settles. Each callback goes
 * by several names; each hands on to the next, so an observer overrides one of each.
 */
public interface Observer {
    default void onPageScrolled(int id, float factor, float fraction, ResultCallback animator) {
        onFactorChanged(id, factor, fraction, animator);
    }

    default void onFactorChanged(int id, float factor, float fraction, ResultCallback animator) {
        transformPage(id, factor, fraction, animator);
    }

    default void transformPage(int id, float factor, float fraction, ResultCallback animator) {
    }

    default void onScrollFinished(float factor, int id, ResultCallback animator) {
        onSlice(factor, id, animator);
    }

    default void onSlice(float factor, int id, ResultCallback animator) {
        onPageSized(factor, id, animator);
    }

    default void onPageSized(float factor, int id, ResultCallback animator) {
        onSlide(factor, id, animator);
    }

    default void onSlide(float factor, int id, ResultCallback animator) {
        onFactorChangeFinished(factor, id, animator);
    }

    default void onFactorChangeFinished(float factor, int id, ResultCallback animator) {
        onScroll(factor, id, animator);
    }

    default void onScroll(float factor, int id, ResultCallback animator) {
    }
}
