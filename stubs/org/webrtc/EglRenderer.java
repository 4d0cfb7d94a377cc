// Stands in for WebRTC's EGL renderer (no EGL here): counts rendered frames and runs its render-thread steps.
package org.webrtc;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public int framesRendered;

    public static void e(EglRenderer renderer) {
        renderer.framesRendered++;
    }

    public static void d(EglRenderer renderer, CountDownLatch latch) {
        latch.countDown();
    }

    public static void g(EglRenderer renderer, Looper looper) {
        looper.quitSafely();
    }

    public static void a(EglRenderer renderer, Runnable runnable) {
        runnable.run();
    }
}
