package app.sync;

/**
 * The guard could not be taken.
 */
public class GuardException extends RuntimeException {
    public GuardException(String message, Throwable cause) {
        super(message, cause);
    }
}
