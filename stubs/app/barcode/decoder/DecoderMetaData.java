// Stand-in for the QR library's decoder metadata: marks a code read mirrored.
package app.barcode.decoder;

public final class DecoderMetaData {
}
