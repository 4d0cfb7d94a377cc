package app.sync;

/**
 * A store whose work runs under a guard.
 */
public abstract class TransactionGuard {
}
