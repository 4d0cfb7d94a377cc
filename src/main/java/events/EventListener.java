/*
 * Callback taking a single integer event code.
 */
package events;

public interface EventListener {
    void onEvent(int event);
}
