// Stand-in for the QR library's BitMatrix, handing on to ZXing's.
package app.barcode.common;

public final class BitMatrix {
    public final com.google.zxing.common.BitMatrix bits;
    public final int width;
    public final int height;

    public BitMatrix(int width, int height) {
        this(new com.google.zxing.common.BitMatrix(width, height));
    }

    public BitMatrix(com.google.zxing.common.BitMatrix bits) {
        this.bits = bits;
        this.width = bits.getWidth();
        this.height = bits.getHeight();
    }

    public boolean get(int x, int y) {
        return this.bits.get(x, y);
    }

    public void set(int x, int y) {
        this.bits.set(x, y);
    }
}
