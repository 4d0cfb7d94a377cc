// Stands in for Guava's Futures.addCallback, renamed: hands a future's result or failure to a callback on an executor.
package app.detection;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import futures.CaptureFuture;
import futures.Listener;

public final class FutureUtil {
    private FutureUtil() {
    }

    public static void addCallback(Future future, Listener callback, Executor executor) {
        Runnable deliver = () -> {
            Object result;
            try {
                result = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            callback.onResult(result);
        };
        // Only a CaptureFuture or CompletableFuture works here; any other future fails the cast,
        // whereas Guava accepts every ListenableFuture.
        if (future instanceof CaptureFuture) {
            ((CaptureFuture) future).addListener(deliver, executor);
        } else {
            ((CompletableFuture<?>) future).whenComplete((value, error) -> executor.execute(deliver));
        }
    }
}
