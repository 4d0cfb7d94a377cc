// Stand-in for WorkManager's SettableFuture: keeps the first value or failure set.
package androidx.work.impl;

/**
 * Keeps values only; no listeners run and no get waits, unlike WorkManager's.
 */
public final class SettableFuture {
    public Object value;
    public Throwable failure;
    public boolean done;

    public boolean set(Object value) {
        if (this.done) {
            return false;
        }
        this.done = true;
        this.value = value;
        return true;
    }

    public boolean setException(Throwable failure) {
        if (this.done) {
            return false;
        }
        this.done = true;
        this.failure = failure;
        return true;
    }
}
