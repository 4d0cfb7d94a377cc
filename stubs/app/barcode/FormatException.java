// Stand-in for the QR library's FormatException: a code was found but its format is not valid.
package app.barcode;

public final class FormatException extends Exception {
    public static FormatException getFormatInstance() {
        return new FormatException();
    }
}
