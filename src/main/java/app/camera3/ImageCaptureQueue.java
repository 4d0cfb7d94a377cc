/*
 * Runs image-capture requests one at a time. Requests wait in a first-in, first-out deque, and at
 * most one is current. An in-flight image counter can also hold back the next start. enqueue adds
 * a request and calls processNext under the shared lock. processNext starts the head request
 * through a CaptureResolver task and attaches a callback that runs on the main handler.
 * onImageClose lowers the counter and posts follow-up work, and failAll drains every request and
 * fails it with one exception.
 */
package app.camera3;

import app.detection.LogUtil;
import app.detection.FutureUtil;

import app.camera.CaptureResolver;

import app.callback.CaptureOwner;

import futures.CaptureFuture;

import app.results.CaptureFutureCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Locale;

public final class ImageCaptureQueue implements OnImageCloseListener {
    public final CaptureOwner host;
    public final CaptureListener listener;
    public final int maxInFlight;
    public final ArrayDeque<ImageCaptureRequest> pending = new ArrayDeque<>();
    /**
     * Non-null while a request is running; processNext returns early in that case, so requests
     * never overlap.
     */
    public ImageCaptureRequest current = null;
    public CaptureFuture captureFuture = null;
    public int inFlight = 0;
    public final Object lock = new Object();

    public ImageCaptureQueue(CaptureOwner host, CaptureListener listener) {
        this.maxInFlight = 2;
        this.host = host;
        this.listener = listener;
    }

    public final void enqueue(ImageCaptureRequest request) {
        synchronized (lock) {
            pending.offer(request);
            LogUtil.logDebug("ImageCapture", String.format(Locale.US,
                    "Send image capture request [current, pending] = [%d, %d]",
                    current != null ? 1 : 0, pending.size()));
            processNext();
        }
    }

    public final void processNext() {
        synchronized (lock) {
            if (current != null) {
                return;
            }
            // With maxInFlight fixed at 2, a count of 2 or more stops here; after onImageClose
            // drops it from 2 to 1, the next call can poll again.
            if (inFlight >= maxInFlight) {
                LogUtil.logWarn("ImageCapture", "Too many acquire images. Close image to be able to process next.");
                return;
            }
            ImageCaptureRequest next = pending.poll();
            if (next == null) {
                return;
            }
            current = next;
            CaptureListener listener = this.listener;
            if (listener != null) {
                listener.onRequest(next);
            }
            CaptureController processor = (CaptureController) this.host.controller;
            CaptureFuture future = LogUtil.createNamedTask(new CaptureResolver(processor, 4, next));
            captureFuture = future;
            // The callback receives this queue and the request, and is dispatched on the main
            // handler instead of the thread that completes the future.
            FutureUtil.addCallback(future, new CaptureFutureCallback(this, 4, next), LogUtil.getMainHandlerInstance());
        }
    }

    @Override
    public final void onImageClose(ImageProxy image) {
        synchronized (lock) {
            inFlight--;
            // Follow-up work is posted to the main handler as a runnable holding this queue, not
            // run inside this lock-held callback.
            LogUtil.getMainHandlerInstance().execute(new androidx.activity.TaskRunnable(15, this));
        }
    }

    public final void failAll(RuntimeException exc) {
        ImageCaptureRequest request;
        CaptureFuture future;
        ArrayList<ImageCaptureRequest> others;
        // State is copied and reset under the lock, but the requests are failed after it is
        // released, so failure handling never runs while the lock is held.
        synchronized (lock) {
            request = current;
            current = null;
            future = captureFuture;
            captureFuture = null;
            others = new ArrayList<>(pending);
            pending.clear();
        }
        // The current request is failed, and its future cancelled with interruption, only when
        // both were set; each pending request then fails with the same code, message and
        // exception.
        if (request != null && future != null) {
            request.fail(CaptureController.errorCode(exc), exc.getMessage(), exc);
            future.cancel(true);
        }
        for (ImageCaptureRequest other : others) {
            other.fail(CaptureController.errorCode(exc), exc.getMessage(), exc);
        }
    }
}
