package util.weakref;

/**
 * Notified when the empty state of a ref list changes
 */
public interface EmptyListener {
    /**
     * Called when the ref list transitions from/to empty
     *
     * @param nonEmpty Whether the list now holds references
     */
    void onEmptyChanged(boolean nonEmpty);
}
