// Stand-in for Play Services Tasks' queued listener entry: runs its listener on its executor when the task ends the matching way.
package app.tasks;

import java.util.concurrent.Executor;

public final class ListenerWrapper {
    static final int SUCCESS = 0;
    static final int FAILURE = 1;
    static final int CANCELED = 2;
    static final int COMPLETE = 3;

    private final Executor executor;
    private final Object listener;
    private final int kind;

    public ListenerWrapper(Executor executor, OnCanceledListener listener) {
        this(executor, listener, CANCELED);
    }

    ListenerWrapper(Executor executor, Object listener, int kind) {
        this.executor = executor;
        this.listener = listener;
        this.kind = kind;
    }

    void deliver(Task task) {
        if (kind == COMPLETE) {
            executor.execute(() -> ((OnCompleteListener) listener).onComplete(task));
        } else if (task.canceled) {
            if (kind == CANCELED) {
                executor.execute(((OnCanceledListener) listener)::onCanceled);
            }
        } else if (task.isSuccessful()) {
            if (kind == SUCCESS) {
                executor.execute(() -> ((OnSuccessListener) listener).onSuccess(task.getResult()));
            }
        } else if (kind == FAILURE) {
            executor.execute(() -> ((OnFailureListener) listener).onFailure(task.getException()));
        }
    }
}
