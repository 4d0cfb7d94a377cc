/*
 * Wraps a callback delivery as a Runnable: when run, it casts the stored host to CallbackListener
 * and passes it the stored item, so delivery can be posted to an executor.
 */
package app.camera3;

import app.listeners.CallbackListener;

public final class CallbackRunner implements Runnable {
    public final int kind;
    public final CallbackHost listener;
    public final CallbackItem item;

    @Override
    public final void run() {
        // Both kinds deliver the item the same way.
        switch (this.kind) {
            case 0:
                ((CallbackListener) this.listener).deliver(this.item);
                break;
            default:
                ((CallbackListener) this.listener).deliver(this.item);
        }
    }

    public CallbackRunner(CallbackHost listener, CallbackItem item, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }
}
