// Stand-in for the media player's parsable bit array (renamed library class): bits read big-endian from a byte array.
package bits;

public final class BitReader {
    public byte[] data;
    public final int kind;
    private int bitPosition;

    public BitReader(byte[] data, int kind, int bitPosition) {
        this.data = data;
        this.kind = kind;
        this.bitPosition = bitPosition;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = value << 1 | (data[bitPosition >> 3] >> (7 - (bitPosition & 7)) & 1);
        }
        return value;
    }
}
