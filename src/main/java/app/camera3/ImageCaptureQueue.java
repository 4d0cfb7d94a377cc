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

/**
 * Runs at most one capture request at a time; later ones wait in pending in arrival order.
 */
public final class ImageCaptureQueue implements CaptureCallback {
    public final CaptureOwner host;
    public final CaptureListener listener;
    public final int maxInFlight;
    public final ArrayDeque<CaptureRequest2> pending = new ArrayDeque<>();
    public CaptureRequest2 current = null;
    public CaptureFuture captureFuture = null;
    public int inFlight = 0;
    public final Object lock = new Object();

    public ImageCaptureQueue(CaptureOwner host, CaptureListener listener) {
        this.maxInFlight = 2;
        this.host = host;
        this.listener = listener;
    }

    public final void enqueue(CaptureRequest2 cr) {
        synchronized (lock) {
            pending.offer(cr);
            LogUtil.logDebug("ImageCapture", String.format(Locale.US,
                    "Send image capture request [current, pending] = [%d, %d]",
                    current != null ? 1 : 0, pending.size()));
            processNext();
        }
    }

    /**
     * Starts the next request only when none is current and fewer than maxInFlight (2) images are
     * held; otherwise it waits for a later call.
     */
    public final void processNext() {
        synchronized (lock) {
            if (current != null) {
                return;
            }
            if (inFlight >= maxInFlight) {
                LogUtil.logWarn("ImageCapture", "Too many acquire images. Close image to be able to process next.");
                return;
            }
            // An empty queue leaves current null, so the next enqueue starts at once.
            CaptureRequest2 cr2 = pending.poll();
            if (cr2 == null) {
                return;
            }
            current = cr2;
            CaptureListener listener = this.listener;
            if (listener != null) {
                listener.onRequest(cr2);
            }
            CaptureController imageCaptureProcessor = (CaptureController) this.host.controller;
            CaptureLog log = CaptureController.log;
            CaptureFuture future = LogUtil.createNamedTask(new CaptureResolver(imageCaptureProcessor, 4, cr2));
            captureFuture = future;
            FutureUtil.addCallback(future, new CaptureFutureCallback(this, 4, cr2), LogUtil.getMainHandlerInstance());
        }
    }

    @Override
    public final void onCaptureFinished(CaptureResult cr) {
        synchronized (lock) {
            // The next request is started from the main handler, not under this lock.
            inFlight--;
            LogUtil.getMainHandlerInstance().execute(new androidx.activity.TaskRunnable(15, this));
        }
    }

    /**
     * State is copied and cleared under the lock, and requests are failed after it is released, so
     * fail callbacks run without holding it.
     */
    public final void failAll(RuntimeException exc) {
        CaptureRequest2 request;
        CaptureFuture future;
        ArrayList<CaptureRequest2> others;
        synchronized (lock) {
            request = current;
            current = null;
            future = captureFuture;
            captureFuture = null;
            others = new ArrayList<>(pending);
            pending.clear();
        }
        // The current request is failed and its future cancelled only when both exist.
        if (request != null && future != null) {
            request.fail(CaptureController.errorCode(exc), exc.getMessage(), exc);
            future.cancel(true);
        }
        for (CaptureRequest2 cr2 : others) {
            cr2.fail(CaptureController.errorCode(exc), exc.getMessage(), exc);
        }
    }
}
