/*
 * Runs one of seven static calls on TextureBufferImpl, EglRenderer, VideoFileRenderer or
 * VideoSource, picked by kind and given the stored target and argument, so one Runnable class can
 * carry each of them.
 */
package org.webrtc;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public final class DispatchArgumentRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchArgumentRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Target and argument are cast to the types that the chosen call takes, so a kind paired
        // with objects of other types throws ClassCastException only when run; any kind outside 0
        // to 5 goes to VideoSource.
        switch (kind) {
            case 0:
                TextureBufferImpl.a((TextureBufferImpl) target, (TextureBufferImpl.RefCountMonitor) argument);
                break;
            case 1:
                EglRenderer.d((EglRenderer) target, (CountDownLatch) argument);
                break;
            case 2:
                EglRenderer.g((EglRenderer) target, (Looper) argument);
                break;
            case 3:
                EglRenderer.a((EglRenderer) target, (Runnable) argument);
                break;
            case 4:
                VideoFileRenderer.c((VideoFileRenderer) target, (CountDownLatch) argument);
                break;
            case 5:
                VideoFileRenderer.b((VideoFileRenderer) target, (VideoFrame) argument);
                break;
            default:
                VideoSource.b((VideoSource) target, (VideoFrame) argument);
                break;
        }
    }
}
