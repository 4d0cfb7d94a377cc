// Stand-in for a library function from a long to a long.
package streams;

public interface Lookup {
    long identity(long value);
}
