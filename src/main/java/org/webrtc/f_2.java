package org.webrtc;

import java.util.concurrent.CountDownLatch;

public final class f_2 implements Runnable {
    public final int a;
    public final Object b;

    public f_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object target = this.b;
        // The kind fixes the class that target is cast to. A target of another class throws
        // ClassCastException when run, not when this is constructed.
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
