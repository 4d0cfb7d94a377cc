// Stand-in for the QR library's QRCodeReader: holds its decoder.
package app.barcode.reader;

import androidx.appcompat.widget.ReferenceHolder;

public final class QRCodeReader {
    public final ReferenceHolder decoder = new ReferenceHolder();
}
