/*
 * Runnable that applies one of four fixed actions to target, chosen by kind: 0 calls
 * EglRenderer.e, 1 releases an I420 buffer, 2 counts down a latch so a waiting thread can go on,
 * and other kinds call VideoFileRenderer.a.
 */
package org.webrtc;

import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EglRenderer.e((EglRenderer) target);
                break;
            case 1:
                ((VideoFrame.I420Buffer) target).release();
                break;
            case 2:
                ((CountDownLatch) target).countDown();
                break;
            default:
                VideoFileRenderer.a((VideoFileRenderer) target);
                break;
        }
    }
}
