// Stand-in for the camera library's list future: the results of its futures in order once all are done; unless all must succeed, a failed one gives null.
package app.futures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorTask extends CompletableFuture<Object> implements concurrent.ListenableFuture<Object> {
    public ExecutorTask(List futures, boolean allMustSucceed, Executor executor) {
        Object[] results = new Object[futures.size()];
        AtomicInteger left = new AtomicInteger(results.length);
        if (results.length == 0) {
            complete(new ArrayList<>());
        }
        for (int i = 0; i < results.length; i++) {
            int index = i;
            FutureChain.from((Future) futures.get(i)).whenCompleteAsync((value, error) -> {
                if (error != null && allMustSucceed) {
                    completeExceptionally(error);
                    return;
                }
                results[index] = value;
                if (left.decrementAndGet() == 0) {
                    complete(new ArrayList<>(Arrays.asList(results)));
                }
            }, executor);
        }
    }
}
