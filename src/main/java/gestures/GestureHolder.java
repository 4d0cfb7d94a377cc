package gestures;

/**
 * Holds the gesture detector of a view.
 */
public interface GestureHolder {
}
