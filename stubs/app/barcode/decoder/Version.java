// Stand-in for the QR library's Version: ZXing's versions, with the version-information code words.
package app.barcode.decoder;

public final class Version {
    public static final int[] VERSION_DECODE_INFO = new int[34];
    public final int versionNumber;
    public final int[] alignmentPatternCenters;

    static {
        // Versions 7 to 40 carry their number with the 12-bit BCH(18, 6) remainder of generator 0x1F25.
        for (int number = 7; number <= 40; number++) {
            int remainder = number << 12;
            for (int bit = 17; bit >= 12; bit--) {
                if ((remainder >> bit & 1) != 0) {
                    remainder ^= 0x1F25 << (bit - 12);
                }
            }
            VERSION_DECODE_INFO[number - 7] = number << 12 | remainder;
        }
    }

    private Version(com.google.zxing.qrcode.decoder.Version version) {
        this.versionNumber = version.getVersionNumber();
        this.alignmentPatternCenters = version.getAlignmentPatternCenters();
    }

    public static Version getVersionForNumber(int number) {
        return new Version(com.google.zxing.qrcode.decoder.Version.getVersionForNumber(number));
    }
}
