// Stand-in for a library function that takes a slice of a byte array.
package streams;

public interface Reader {
    byte[] sliceBytes(int start, int length, byte[] input);
}
