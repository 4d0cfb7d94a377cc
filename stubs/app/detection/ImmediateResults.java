// Stands in for Guava's Futures.immediateFuture, renamed: a result that is already done.
package app.detection;

import java.util.concurrent.CompletableFuture;

public final class ImmediateResults<V> extends CompletableFuture<V> implements concurrent.ListenableFuture<V> {
    public static concurrent.ListenableFuture of(Object value) {
        ImmediateResults result = new ImmediateResults();
        result.complete(value);
        return result;
    }
}
