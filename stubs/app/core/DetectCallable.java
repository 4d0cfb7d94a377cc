// Stand-in for ML Kit's detection call: reads the frame's luminance turned upright by its rotation and hands it on to ZXing's QR reader, giving the codes found.
package app.core;

import app.camera.InputImage;
import app.result.ScanResult;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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
        int width = this.image.width;
        int height = this.image.height;
        int rotation = this.image.rotation;
        byte[] frame = new byte[width * height];
        this.image.buffer.duplicate().get(frame);
        byte[] luminance = new byte[frame.length];
        int uprightWidth = rotation % 180 == 0 ? width : height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int upright = rotation == 90 ? x * height + height - 1 - y
                        : rotation == 180 ? (height - y) * width - 1 - x
                        : rotation == 270 ? (width - 1 - x) * height + y : y * width + x;
                luminance[upright] = frame[y * width + x];
            }
        }
        int uprightHeight = frame.length / uprightWidth;
        ArrayList barcodes = new ArrayList();
        Result result;
        try {
            // Only QR codes, and at most one per frame, are found here, whatever formats the
            // options ask for, read from the first width times height bytes as luminance; ML Kit's
            // scanner reports several codes of many formats.
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    luminance, uprightWidth, uprightHeight, 0, 0, uprightWidth, uprightHeight, false))));
        } catch (ReaderException e) {
            return barcodes;
        }
        ResultPoint[] found = result.getResultPoints();
        ResultPoint[] points = new ResultPoint[found.length];
        for (int i = 0; i < found.length; i++) {
            points[i] = new ResultPoint(found[i].getX(), found[i].getY());
        }
        barcodes.add(new ScanResult(result.getText(), result.getRawBytes(), points));
        return barcodes;
    }
}
