package app.function;

import app.sync.GuardException;

/**
 * Turns an error into the exception its caller handles; kind 19 is a lock that timed out.
 */
public final class ErrorFunction {
    public final int kind;

    public ErrorFunction(int kind) {
        this.kind = kind;
    }

    public Object apply(Exception error) {
        throw new GuardException("Timed out while trying to acquire the lock.", error);
    }
}
