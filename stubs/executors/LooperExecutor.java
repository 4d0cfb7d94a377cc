// Stand-in for the camera library's handler executor: posts each command to its Handler's looper.
package executors;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class LooperExecutor implements Executor, executor.TaskExecutor {
    private final Handler handler;

    public LooperExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
