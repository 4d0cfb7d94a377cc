/*
 * Fixed buffers for 20480 bytes and ten timestamp and size entries.
 */
package audio;

public final class AudioChunk {
    public final byte[] data = new byte[20480];
    public final long[] timestamps = new long[10];
    public final int[] sizes = new int[10];
    public int offset;
    public int count;
    public boolean ended;
}
