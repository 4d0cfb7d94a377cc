// Stands in for Guava's ListenableFuture.
package concurrent;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
}
