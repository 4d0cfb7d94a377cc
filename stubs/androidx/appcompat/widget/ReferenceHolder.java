// Stands in for an obfuscated AndroidX holder class: keeps one reference in target; kind 4 scores font resource entries by weight and italic flag; as the QR decoder it hands the parsed modules on to ZXing's.
package androidx.appcompat.widget;

public final class ReferenceHolder implements fonts.FontScorer {
    public Object target;
    public int kind;

    public ReferenceHolder() {
    }

    public ReferenceHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int getWeight(Object font) {
        return ((fontres.FontEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((fontres.FontEntry) font).italic;
    }

    public app.decoding.DecoderResult decode(app.parse.BitMatrixParser parser) throws com.google.zxing.FormatException, com.google.zxing.ChecksumException {
        return new app.decoding.DecoderResult(new com.google.zxing.qrcode.decoder.Decoder().decode(parser.bits.bits));
    }
}
