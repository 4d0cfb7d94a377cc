/*
 * Camera host with an orientation holder whose getRotation returns the stored degrees, 0 until
 * set, with no conversion or normalising.
 */
package app.preview;

import android.content.Context;

import app.qr.CameraHost;
import app.qr.HostView;

public class OrientedCameraHost extends CameraHost {
    public final Orientation orientation = new Orientation();

    public OrientedCameraHost(Context context, HostView view) {
        super(context, view);
    }

    public static final class Orientation {
        public int degrees;

        public int getRotation() {
            return this.degrees;
        }
    }
}
