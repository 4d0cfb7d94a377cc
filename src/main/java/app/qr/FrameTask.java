/*
 * Runnable that decodes a QR code from one raw frame with the queue's detector, then writes the
 * result to the queue's listener layout on the queue's executor.
 */
package app.qr;

import app.camera.OperationQueue;
import app.result.ScanResult;

import java.util.concurrent.Executor;

public final class FrameTask implements Runnable {
    public final OperationQueue queue;
    public final byte[] data;
    public final int width;
    public final int height;
    public final int rotation;
    public final Runnable done;

    public FrameTask(OperationQueue queue, byte[] data, int width, int height, int rotation, Runnable done) {
        this.queue = queue;
        this.data = data;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.done = done;
    }

    @Override
    public void run() {
        try {
            ScanResult result = this.queue.detectQrCode(this.width, this.height, this.rotation, this.data);
            ((Executor) this.queue.executor).execute(() -> ((CameraLayout) this.queue.listener).result = result);
        } catch (Exception e) {
            // A frame without a readable code is dropped.
        } finally {
            // Done runs in finally, so it runs once whether decoding succeeds or throws.
            this.done.run();
        }
    }
}
