/*
 * Delivers one batch of search results to a callback, but only while it is still the controller's
 * pending task.
 */
package search;

import app.core.FileView;

public final class ResultTask implements Runnable {
    public final ResultController controller;
    public final FileView fileView;
    public final boolean more;
    public final ResultCallback callback;

    public ResultTask(ResultController controller, FileView fileView, boolean more, ResultCallback callback) {
        this.controller = controller;
        this.fileView = fileView;
        this.more = more;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Replacing pendingTask with a newer task turns this one into a no-op. The field is
        // cleared before the callback runs.
        if (controller.pendingTask == this) {
            controller.pendingTask = null;
            callback.onResults(fileView, more);
        }
    }
}
