/*
 * Handles a finished task by logging its exception under the BarcodeScanner tag whenever the task
 * reports failure. Successful completions produce no output.
 */
package app.callbacks;

import app.camera.InputImage;
import app.camera.OperationQueue;
import app.detection.LogUtil;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

public final class CompletionCallback implements OnCompleteListener {
    public final OperationQueue queue;
    public final boolean sideways;
    public final InputImage image;
    public final int kind;

    public CompletionCallback(OperationQueue queue, boolean sideways, InputImage image, int kind) {
        this.queue = queue;
        this.sideways = sideways;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        // Failure is judged only by isSuccessful, and getException supplies the cause that goes
        // into the log entry.
        if (!task.isSuccessful()) {
            LogUtil.logError("BarcodeScanner", "Barcode detection failed", task.getException());
        }
    }
}
