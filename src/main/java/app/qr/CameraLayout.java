/*
 * Frame layout serving as a host view; the QR frame tasks write the latest scan result into its
 * result field.
 */
package app.qr;

import android.content.Context;
import android.widget.FrameLayout;

import app.result.ScanResult;

public class CameraLayout extends FrameLayout implements HostView {
    public CameraHost host;
    public ScanResult result;

    public CameraLayout(Context context) {
        super(context);
    }
}
