// Stand-in for Play Services' TaskCompletionSource as the Rpc uses it: a failure is set only while the task is open.
package rpc;

public final class Completer extends tasks.Completer {
    public boolean trySetException(Exception exception) {
        if (this.result != null || this.exception != null) {
            return false;
        }
        setException(exception);
        return true;
    }
}
