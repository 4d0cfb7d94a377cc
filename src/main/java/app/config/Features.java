/*
 * Holds one constant: a fully qualified class name for barcode scanning.
 */
package app.config;

public final class Features {
    public static final String barcodeScanning = "com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl";
}
