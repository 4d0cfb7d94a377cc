// Stand-in for the QR library's NotFoundException: no code was found.
package app.barcode;

public final class NotFoundException extends Exception {
    public static final NotFoundException INSTANCE = new NotFoundException();
}
