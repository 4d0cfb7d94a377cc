// Stand-in for AndroidX concurrent-futures' completer: sets the result or failure of its future, tagged for debugging.
package futures;

public class FutureCompleter {
    public CaptureFuture future;
    public Object tag;

    public boolean set(Object value) {
        return future.delegate.set(value);
    }

    public boolean setException(Throwable t) {
        return future.delegate.setException(t);
    }
}
