/*
 * Helper that cannot be instantiated; writes an int to a RandomAccessFile as four bytes, high byte
 * first, leaving any IOException to the caller.
 */
package fileio;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileIO {
    private FileIO() {
    }

    public static void writeInt(RandomAccessFile out, int value) throws IOException {
        out.writeInt(value);
    }
}
