// Stand-in for AndroidX concurrent-futures' callback-backed future: completed once through its completer.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CaptureFuture implements Future<Object> {
    public final Resolvable delegate = new Resolvable();
    public final NameTarget completer;

    public CaptureFuture(NameTarget completer) {
        this.completer = completer;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.finish(null, null, true);
    }

    @Override
    public boolean isCancelled() {
        return delegate.cancelled;
    }

    @Override
    public boolean isDone() {
        return delegate.done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        delegate.done.await();
        return delegate.outcome();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!delegate.done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return delegate.outcome();
    }

    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
        Runnable run = () -> executor.execute(listener);
        synchronized (delegate) {
            if (!isDone()) {
                delegate.listeners.add(run);
                return;
            }
        }
        run.run();
    }

    @Override
    public String toString() {
        return "CaptureFuture@" + Integer.toHexString(hashCode()) + "[tag=[" + completer.tag + "]]";
    }

    public static final class Resolvable {
        final CountDownLatch done = new CountDownLatch(1);
        private Object value;
        private Throwable failure;
        volatile boolean cancelled;
        final java.util.List<Runnable> listeners = new java.util.ArrayList<>();

        public boolean set(Object v) {
            return finish(v, null, false);
        }

        public boolean setException(Throwable t) {
            return finish(null, t, false);
        }

        boolean finish(Object v, Throwable t, boolean cancel) {
            java.util.List<Runnable> waiting;
            synchronized (this) {
                if (done.getCount() == 0) {
                    return false;
                }
                value = v;
                failure = t;
                cancelled = cancel;
                done.countDown();
                waiting = new java.util.ArrayList<>(listeners);
                listeners.clear();
            }
            for (Runnable listener : waiting) {
                listener.run();
            }
            return true;
        }

        synchronized Object outcome() throws ExecutionException {
            if (cancelled) {
                throw new CancellationException();
            }
            if (failure != null) {
                throw new ExecutionException(failure);
            }
            return value;
        }
    }
}
