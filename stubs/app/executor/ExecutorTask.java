// Stand-in for the camera library's list future: the futures it waits for.
package app.executor;

import java.util.List;

import app.owner.CancellableFuture;

public class ExecutorTask extends CancellableFuture {
    public final List futures;

    public ExecutorTask(List futures) {
        this.futures = futures;
    }
}
