// Stand-in for the camera library's wrapper of a camera's characteristics.
package camera.compat;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraCharacteristicsCompat {
  public final CameraCharacteristics characteristics;

  public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
    this.characteristics = characteristics;
  }
}
