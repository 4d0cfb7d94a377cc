// Stand-in for the media player's extractor input (renamed library interface): peeking ahead and skipping.
package extractor;

import java.io.IOException;

public interface PeekableInput {
    void writeBytes(int offset, int length, byte[] target) throws IOException;

    void skip(int length) throws IOException;

    void flush();
}
