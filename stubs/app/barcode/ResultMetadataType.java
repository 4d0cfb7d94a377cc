// Stand-in for the QR library's ResultMetadataType.
package app.barcode;

public enum ResultMetadataType {
    BYTE_SEGMENTS, ERROR_CORRECTION_LEVEL, STRUCTURED_APPEND_SEQUENCE, STRUCTURED_APPEND_PARITY
}
