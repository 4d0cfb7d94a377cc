// Stand-in for the camera library's capture future callback: a done capture holds one more image and frees the queue; a failed one fails its request.
package app.results;

import java.util.concurrent.CancellationException;

import app.camera3.CaptureController;
import app.camera3.ImageCaptureRequest;
import app.camera3.ImageCaptureQueue;
import futures.Listener;

public final class CaptureFutureCallback implements Listener {
    public final ImageCaptureQueue queue;
    public final int kind;
    public final ImageCaptureRequest request;

    public CaptureFutureCallback(ImageCaptureQueue queue, int kind, ImageCaptureRequest request) {
        this.queue = queue;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void onResult(Object image) {
        synchronized (queue.lock) {
            queue.current = null;
            queue.inFlight++;
        }
        queue.processNext();
    }

    @Override
    public void onFailure(Throwable t) {
        if (t instanceof CancellationException) {
            return;
        }
        synchronized (queue.lock) {
            queue.current = null;
        }
        request.fail(CaptureController.errorCode(t), t.getMessage(), t);
        queue.processNext();
    }
}
