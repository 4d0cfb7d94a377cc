/*
 * Camera manager for API 29 and later that drops the API 28 "Do Not Disturb" check. Reading
 * characteristics and opening a camera call the CameraManager directly and convert only
 * CameraAccessException, so any runtime exception propagates unchanged. Availability callbacks are
 * inherited.
 */
package camera.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import concurrent.CameraExecutor;

/**
 * API 29 specific compatibility methods.
 */
public final class CameraManagerApi29Compat extends CameraManagerApi28Compat {

  /**
   * Queries the camera manager directly, without the API 28 error handling.
   *
   * @see CameraManager#getCameraCharacteristics(String)
   */
  @Override
  public final CameraCharacteristics getCharacteristics(String cameraId)
      throws CameraCompatException {
    try {
      // Calls service directly, since super would route through the API 28 stack check.
      return ((CameraManager) service).getCameraCharacteristics(cameraId);
    } catch (CameraAccessException e) {
      throw CameraCompatException.wrap(e);
    }
  }

  @Override
  public final void openCamera(String cameraId, CameraExecutor executor,
      CameraDevice.StateCallback callback) throws
      CameraCompatException {
    try {
      ((CameraManager) service).openCamera(cameraId, executor, callback);
    } catch (CameraAccessException e) {
      throw new CameraCompatException(e);
    }
  }

  public CameraManagerApi29Compat(Context context) {
    super(context);
  }
}
