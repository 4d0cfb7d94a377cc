// Stand-in for the camera library's future chain: a future's result passed through a function on an executor; a function that gives a future is waited for.
package app.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.function.Function;

import app.detection.FutureUtil;
import futures.Listener;

public final class FutureChain extends CompletableFuture<Object> implements concurrent.ListenableFuture<Object> {
    /**
     * Cancelling this chain leaves the source running, unlike CameraX's FutureChain, which
     * delegates to it.
     */
    public static FutureChain from(Future source) {
        FutureChain chain = new FutureChain();
        FutureUtil.addCallback(source, new Listener() {
            @Override
            public void onResult(Object result) {
                chain.complete(result);
            }

            @Override
            public void onFailure(Throwable t) {
                chain.completeExceptionally(t);
            }
        }, Runnable::run);
        return chain;
    }

    public FutureChain transform(Function function, Executor executor) {
        FutureChain next = new FutureChain();
        whenComplete((value, error) -> {
            if (error != null) {
                next.completeExceptionally(error);
                return;
            }
            executor.execute(() -> {
                try {
                    Object out = function.apply(value);
                    // Unlike CameraX's transform, a Future result is awaited, not passed on as
                    // value.
                    if (out instanceof Future) {
                        from((Future) out).whenComplete((v, e) -> {
                            if (e != null) next.completeExceptionally(e); else next.complete(v);
                        });
                    } else {
                        next.complete(out);
                    }
                } catch (RuntimeException e) {
                    next.completeExceptionally(e);
                }
            });
        });
        return next;
    }
}
