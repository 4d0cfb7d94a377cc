// Stand-in for the media player's extractor input (renamed library interface): peeking ahead and skipping.
package extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface PeekableInput {
    void writeBytes(int offset, int length, byte[] target) throws EOFException, InterruptedIOException;

    void skip(int length) throws EOFException, InterruptedIOException;

    void flush();
}
