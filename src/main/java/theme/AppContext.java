package theme;

/**
 * Theme state with its running transition.
 */
public class AppContext {
    public static final class Transition {
        public float fraction;
    }

    public static final class State {
        public final Transition animator = new Transition();
    }

    public final State state = new State();
}
