/*
 * Unchecked exception for unsupported operations that carries only a message.
 */
package app.errors;

public class UnsupportedException extends UnsupportedOperationException {
    public UnsupportedException(String message) {
        super(message);
    }
}
