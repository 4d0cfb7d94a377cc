// Stand-in for the media player's parsable byte array (renamed library class): a byte buffer read big-endian from a position.
package bytes;

public final class ParsableByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteReader(int length) {
        data = new byte[length];
        limit = length;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skip(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void readBytes(int offset, int length, byte[] target) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public int readUnsignedInt24() {
        return (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    public long readLong() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (data[position++] & 0xFF);
        }
        return value;
    }

    // Four bytes of seven bits each, as ID3 sizes are stored.
    public int readVarint() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 7 | (data[position++] & 0x7F);
        }
        return value;
    }
}
