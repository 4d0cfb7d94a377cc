/*
 * Wraps a DispatchReceiver in a holder whose receiver cannot be reassigned.
 */
package dispatch;

public class DispatchHandle {
    public final DispatchReceiver receiver;

    public DispatchHandle(DispatchReceiver receiver) {
        this.receiver = receiver;
    }
}
