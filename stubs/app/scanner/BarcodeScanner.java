// Stand-in for ML Kit's BarcodeScanner client type.
package app.scanner;

public interface BarcodeScanner {
}
