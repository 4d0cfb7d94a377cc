/*
 * Handles the barcode scanner's success result for one camera frame. An empty result list sends
 * the raw bytes with the image's width, height and rotation on to the queue's QR decoder, handing
 * over the done callback. Otherwise the first barcode is cast to a scan result and written to the
 * queue's listener layout on the queue's executor.
 */
package app.qr;

import app.camera.InputImage;
import app.camera.OperationQueue;
import app.result.ScanResult;
import app.tasks.OnSuccessListener;

import java.util.List;
import java.util.concurrent.Executor;

public final class FrameSuccessListener implements OnSuccessListener {
    public final OperationQueue queue;
    public final byte[] data;
    public final InputImage image;
    public final Runnable done;

    public FrameSuccessListener(OperationQueue queue, byte[] data, InputImage image, Runnable done) {
        this.queue = queue;
        this.data = data;
        this.image = image;
        this.done = done;
    }

    // With no barcode from the scanner, the frame goes to the QR decoder.
    @Override
    public void onSuccess(Object barcodes) {
        if (((List) barcodes).isEmpty()) {
            this.queue.submitFrame(this.data, this.image.width, this.image.height, this.image.rotation, this.done);
        } else {
            ScanResult result = (ScanResult) ((List) barcodes).get(0);
            ((Executor) this.queue.executor).execute(() -> ((CameraLayout) this.queue.listener).result = result);
            // Done runs here only in this branch; in the empty branch it is handed on to
            // submitFrame instead.
            this.done.run();
        }
    }
}
