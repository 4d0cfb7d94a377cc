package app.core;

/**
 * Told when the shared visibility changes.
 */
public interface ItemObserver {
    void onVisibilityChanged(boolean visible);
}
