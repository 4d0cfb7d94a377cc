// Stand-in for the QR library's DecoderResult.
package app.decoding;

import java.util.List;

public final class DecoderResult {
    public final Object text;
    public final Object rawBytes;
    public final List byteSegments;
    public final Object ecLevel;
    public final int structuredAppendSequenceNumber;
    public final int structuredAppendParity;
    public Object other;

    public DecoderResult(com.google.zxing.common.DecoderResult result) {
        this.text = result.getText();
        this.rawBytes = result.getRawBytes();
        this.byteSegments = result.getByteSegments();
        this.ecLevel = result.getECLevel();
        this.structuredAppendSequenceNumber = result.getStructuredAppendSequenceNumber();
        // Here other stays null, while ZXing's result carries getOther.
        this.structuredAppendParity = result.getStructuredAppendParity();
    }
}
