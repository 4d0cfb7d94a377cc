// Stand-in for the camera library's camera availability callback.
package app.camera;

import android.hardware.camera2.CameraManager;

public class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
}
