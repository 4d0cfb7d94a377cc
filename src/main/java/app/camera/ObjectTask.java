/*
 * Runnable that dispatches on kind. Kind 0 turns the camera torch on or off and completes a
 * future's completer with the outcome, kind 16 hands a value and flag to a response target, and
 * other kinds do nothing.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.ui.decor.ResponseTarget;

public final class ObjectTask implements Runnable {
    public final Object owner;
    public final Object value;
    public final boolean enabled;
    public final int kind;

    public ObjectTask(Object owner, Object value, boolean enabled, int kind) {
        this.owner = owner;
        this.value = value;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) value;
                // A torch failure is routed to the completer with setException instead of escaping
                // run, so whoever waits on the future sees the error.
                try {
                    ((TorchController) owner).enableTorch(enabled);
                    completer.set(null);
                } catch (Exception e) {
                    completer.setException(e);
                }
                break;
            }
            case 16:
                ((ResponseTarget) owner).handleResponse(value, enabled);
                break;
        }
    }
}
