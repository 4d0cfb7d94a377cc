// Stand-in for AndroidX concurrent-futures' callback-backed future: completed once through its completer; the library's resolvable future holds the outcome.
package futures;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CaptureFuture implements Future<Object> {
    public final ResolvableFuture<Object> delegate = ResolvableFuture.create();
    public final FutureCompleter completer;

    public CaptureFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Unlike the library's future, a successful cancel here does not tell the completer, so
        // its cancellation listeners never fire.
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public String toString() {
        return "CaptureFuture@" + Integer.toHexString(hashCode()) + "[tag=[" + completer.tag + "]]";
    }
}
