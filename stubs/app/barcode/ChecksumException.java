// Stand-in for the QR library's ChecksumException: a code's error correction failed.
package app.barcode;

public final class ChecksumException extends Exception {
}
