/*
 * Runnable that casts the given handler's secondary field to MultiTypeHandler and passes it the
 * stored output results.
 */
package app.camera;

import app.camera3.OutputResults;
import app.device.MultiTypeHandler;

public final class TaskRunnable implements Runnable {
    public final MultiTypeHandler handler;
    public final int kind;
    public final OutputResults results;

    public TaskRunnable(MultiTypeHandler handler, int kind, OutputResults results) {
        this.handler = handler;
        this.kind = kind;
        this.results = results;
    }

    @Override
    public void run() {
        ((MultiTypeHandler) this.handler.secondary).handleRequest(this.results);
    }
}
