/*
 * Checked exception that can be created bare or wrap another exception.
 */
package app.media2;

public final class MediaException extends Exception {
    public MediaException() {
    }

    public MediaException(Exception e) {
        super(e);
    }
}
