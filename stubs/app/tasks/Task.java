// Stand-in for Play Services Tasks' task: a result, failure or cancellation set once, handed to queued listeners on their executors.
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task implements tasks.Registration {
    public final Queue queue = new Queue();
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /**
     * Play Services throws CancellationException for a canceled task and RuntimeExecutionException
     * for a failed one; this stub returns the stored result, which is null in both cases.
     */
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null, false);
    }

    public void setException(Exception e) {
        finish(null, e, false);
    }

    public void cancel() {
        finish(null, null, true);
    }

    private void finish(Object value, Exception e, boolean cancel) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
        }
        flush();
    }

    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        queue.enqueue(new ListenerWrapper(executor, listener, ListenerWrapper.SUCCESS));
        flush();
        return this;
    }

    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        queue.enqueue(new ListenerWrapper(executor, listener, ListenerWrapper.COMPLETE));
        flush();
        return this;
    }

    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        queue.enqueue(new ListenerWrapper(executor, listener, ListenerWrapper.FAILURE));
        flush();
        return this;
    }

    public Task continueWith(Executor executor, tasks.Callback continuation) {
        Task next = new Task();
        Runnable step = () -> {
            try {
                next.setResult(continuation.checkMessengerResult(this));
            } catch (RuntimeException e) {
                next.setException(e);
            }
        };
        addOnSuccessListener(executor, result -> step.run());
        addOnFailureListener(executor, e -> step.run());
        return next;
    }

    public void flush() {
        if (isComplete()) {
            queue.flush(this);
        }
    }

    public static final class Queue {
        private final List<ListenerWrapper> pending = new ArrayList<>();

        public synchronized void enqueue(ListenerWrapper wrapper) {
            pending.add(wrapper);
        }

        void flush(Task task) {
            List<ListenerWrapper> due;
            synchronized (this) {
                due = new ArrayList<>(pending);
                pending.clear();
            }
            for (ListenerWrapper wrapper : due) {
                wrapper.deliver(task);
            }
        }
    }

    @Override
    public Object getValue() {
        return getResult();
    }
}
