/*
 * Runnable that, when run, tells the held frame callback that a frame has been processed.
 */
package app.qr;

import app.preview.FrameCallback;

public final class CallbackRunnable implements Runnable {
    public final FrameCallback callback;
    public final int kind;

    public CallbackRunnable(FrameCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.onFrameProcessed();
    }
}
