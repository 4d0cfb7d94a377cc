package app.messages;

import android.view.View;

import anim.ChatAnimator;

/**
 * Two views that cross-fade by a factor, a view that fades with them, and the selector told
 * when the toggle settles.
 */
public class ToggleState {
    public interface Selector {
        void select(Object item, boolean animated, boolean byUser);
    }

    public final View firstView;
    public final View secondView;
    public final View fadeView;
    public final Selector selector;
    public float factor;
    public ChatAnimator checkAnimator, fadeAnimator;

    public ToggleState(View firstView, View secondView, View fadeView, Selector selector) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.fadeView = fadeView;
        this.selector = selector;
    }

    public static void refresh(ToggleState state) {
        state.firstView.setAlpha(1f - state.factor);
        state.secondView.setAlpha(state.factor);
    }

    public static float getFadeAlpha(ToggleState state) {
        return Math.abs(1f - 2f * state.factor);
    }
}
