// Stand-in for a library interface with a reset.
package streams;

public interface Writer {
    void reset();
}
