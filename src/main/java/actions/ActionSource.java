package actions;

/**
 * A source of media actions whose visibility is animated.
 */
public interface ActionSource {
}
