/*
 * Receives a message as an integer code plus an untyped argument.
 */
package dispatch;

public interface DispatchReceiver {
    void dispatch(int what, Object arg);
}
