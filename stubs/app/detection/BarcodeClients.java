// Stand-in for ML Kit's BarcodeScanning client factory.
package app.detection;

import app.scanner.BarcodeScanner;
import app.scanner.BarcodeScannerOptions;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

public final class BarcodeClients {
    /**
     * Constructs the scanner directly, unlike ML Kit's registry lookup.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScannerImpl(options);
    }
}
