// Stand-in for the camera library's base camera-manager implementation (below API 28: handler-based calls).
package platform;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import app.camera.CameraAvailabilityCallback;
import camera.compat.CameraCompatException;
import camera.compat.HandlerWrapper;
import concurrent.CameraExecutor;

public class CameraManagerCompatBaseImpl {
  public final Object service;
  public final HandlerWrapper handlerWrapper;
  public Object payload;

  public CameraManagerCompatBaseImpl(Context context, HandlerWrapper handlerWrapper) {
    this.service = context.getSystemService(Context.CAMERA_SERVICE);
    this.handlerWrapper = handlerWrapper;
  }

  public CameraCharacteristics getCharacteristics(String cameraId) throws CameraCompatException {
    try {
      return ((CameraManager) service).getCameraCharacteristics(cameraId);
    } catch (CameraAccessException e) {
      throw CameraCompatException.wrap(e);
    }
  }

  /**
   * Here the executor argument is ignored in openCamera and registerAvailabilityCallback, and
   * callbacks run on the wrapper's handler, whereas the library wraps each callback to deliver it
   * on the executor.
   */
  public void openCamera(String cameraId, CameraExecutor executor, CameraDevice.StateCallback callback)
      throws CameraCompatException {
    try {
      ((CameraManager) service).openCamera(cameraId, callback, handlerWrapper.handler);
    } catch (CameraAccessException e) {
      throw CameraCompatException.wrap(e);
    }
  }

  public void registerAvailabilityCallback(CameraExecutor executor, CameraAvailabilityCallback callback) {
    ((CameraManager) service).registerAvailabilityCallback(callback, handlerWrapper.handler);
  }

  public void unregisterAvailabilityCallback(CameraAvailabilityCallback callback) {
    ((CameraManager) service).unregisterAvailabilityCallback(callback);
  }
}
