// Stand-in for the log-event object encoder interface (renamed library interface).
package encoding;

public interface EventEncoder {
    void encode(Object value, Object context);
}
