// Stand-in for ML Kit's detection call: with no barcode model here, it finds no barcodes.
package app.core;

import app.camera.InputImage;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DetectCallable implements Callable {
    public final BarcodeScannerImpl scanner;
    public final InputImage image;

    public DetectCallable(BarcodeScannerImpl scanner, InputImage image) {
        this.scanner = scanner;
        this.image = image;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
