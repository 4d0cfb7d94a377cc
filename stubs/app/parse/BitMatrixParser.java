// Stand-in for the QR library's BitMatrixParser: the sampled modules, read straight or mirrored.
package app.parse;

import app.barcode.common.BitMatrix;
import app.barcode.decoder.Version;

public final class BitMatrixParser {
    public BitMatrix bits;
    public Object parsedVersion;
    public Object parsedFormatInfo;
    public boolean mirror;

    public BitMatrixParser(BitMatrix bits) {
        this.bits = bits;
    }

    // The decoder reads a copy, so no data mask is left on these modules to undo.
    public void remask() {
    }

    public Version readVersion() {
        this.parsedVersion = Version.getVersionForNumber((this.bits.height - 17) / 4);
        return (Version) this.parsedVersion;
    }

    // The 15 format bits beside the top-left finder, read along the mirrored axis when mirror is set.
    public int readFormatInformation() {
        int format = 0;
        for (int i = 0; i < 9; i++) {
            if (i != 6) {
                format = format << 1 | ((this.mirror ? this.bits.get(8, i) : this.bits.get(i, 8)) ? 1 : 0);
            }
        }
        for (int j = 7; j >= 0; j--) {
            if (j != 6) {
                format = format << 1 | ((this.mirror ? this.bits.get(j, 8) : this.bits.get(8, j)) ? 1 : 0);
            }
        }
        this.parsedFormatInfo = format;
        return format;
    }

    public void mirror() {
        BitMatrix mirrored = new BitMatrix(this.bits.height, this.bits.width);
        for (int x = 0; x < this.bits.width; x++) {
            for (int y = 0; y < this.bits.height; y++) {
                if (this.bits.get(x, y)) {
                    mirrored.set(y, x);
                }
            }
        }
        this.bits = mirrored;
    }
}
