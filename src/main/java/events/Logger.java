package events;

/**
 * Takes the errors of a store.
 */
public interface Logger {
    void logError(String message, Throwable throwable);

    void logException(Throwable throwable);
}
