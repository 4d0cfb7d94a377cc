// Stand-in for the QR library's QRCodeReader: holds its decoder.
package app.barcode.reader;

import androidx.appcompat.widget.n_2;

public final class QRCodeReader {
    public final n_2 decoder = new n_2();
}
