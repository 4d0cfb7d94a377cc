// Stand-in for the camera library's cancellable future: done, cancelled.
package app.owner;

public class CancellableFuture {
    public volatile boolean done;
    public volatile boolean cancelled;

    public boolean isDone() {
        return done || cancelled;
    }

    public boolean cancel(boolean interrupt) {
        if (done) {
            return false;
        }
        cancelled = true;
        return true;
    }
}
