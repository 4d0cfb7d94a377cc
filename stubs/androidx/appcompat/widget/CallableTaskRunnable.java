// Stand-in for a renamed library lambda holder; kind 25 runs a callable and completes the task with its result or failure.
package androidx.appcompat.widget;

import app.tasks.Task;

import java.util.concurrent.Callable;

public final class CallableTaskRunnable implements Runnable {
    private final Task task;
    private final Callable callable;
    private final int kind;

    public CallableTaskRunnable(Task task, Callable callable, int kind) {
        this.task = task;
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception e) {
            task.setException(e);
        } catch (Throwable t) {
            task.setException(new RuntimeException(t));
        }
    }
}
