// Stand-in for the camera library's future timeout: fails the completer and cancels the future when it is not done in time.
package app.tasks;

import java.util.concurrent.TimeoutException;

import futures.FutureCompleter;
import app.owner.CancellableFuture;

public final class ExecutorRunnable implements Runnable {
    public final CancellableFuture owner;
    public final FutureCompleter completer;
    public final long timeoutMillis;
    public final int kind;

    public ExecutorRunnable(CancellableFuture owner, FutureCompleter completer, long timeoutMillis, int kind) {
        this.owner = owner;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!owner.isDone()) {
            completer.setException(new TimeoutException("Future[" + owner + "] is not done within " + timeoutMillis + " ms."));
            owner.cancel(true);
        }
    }
}
