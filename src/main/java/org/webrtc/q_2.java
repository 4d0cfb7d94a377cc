package org.webrtc;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public final class q_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The kind is the middle argument, between the first and second targets.
     */
    public q_2(Object obj, int i, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Object second = this.c;
        Object first = this.b;
        // Each kind fixes the classes of both targets, and a mismatch fails only when run. Kinds 6
        // and above all go to VideoSource.b.
        switch (kind) {
            case 0:
                TextureBufferImpl.a((TextureBufferImpl) first, (TextureBufferImpl.RefCountMonitor) second);
                break;
            case 1:
                EglRenderer.d((EglRenderer) first, (CountDownLatch) second);
                break;
            case 2:
                EglRenderer.g((EglRenderer) first, (Looper) second);
                break;
            case 3:
                EglRenderer.a((EglRenderer) first, (Runnable) second);
                break;
            case 4:
                VideoFileRenderer.c((VideoFileRenderer) first, (CountDownLatch) second);
                break;
            case 5:
                VideoFileRenderer.b((VideoFileRenderer) first, (VideoFrame) second);
                break;
            default:
                VideoSource.b((VideoSource) first, (VideoFrame) second);
                break;
        }
    }
}
