/*
 * Callback contract for visibility changes and for start-to-end range changes.
 */
package app.messages;

public interface PageListener {
    void onVisibilityChanged(boolean visible);
    void onRangeChanged(int start, int end);
}
