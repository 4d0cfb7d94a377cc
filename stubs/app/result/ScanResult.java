// Stand-in for the QR library's Result: text, raw bytes, points and metadata.
package app.result;

import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.EnumMap;

public final class ScanResult {
    public final String text;
    public final byte[] rawBytes;
    public final ResultPoint[] points;
    /**
     * Made empty up front; ZXing's Result holds null until putMetadata.
     */
    public final EnumMap metadata = new EnumMap(ResultMetadataType.class);

    public ScanResult(String text, byte[] rawBytes, ResultPoint[] points) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        this.metadata.put(type, value);
    }
}
