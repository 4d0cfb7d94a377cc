/*
 * Camera manager for API 28 that turns one known platform failure into a checked
 * CameraCompatException. When a RuntimeException comes out of reading characteristics or opening a
 * camera, isApi28DndError decides whether it is the "Do Not Disturb" failure. If it is, the
 * exception is rethrown with code 10001; otherwise it is rethrown unchanged. Opening a camera and
 * registering availability callbacks call the CameraManager held in service directly, passing the
 * executor along.
 */
package camera.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import app.camera.CameraAvailabilityCallback;

import concurrent.CameraExecutor;

import platform.CameraManagerCompatBaseImpl;

/**
 * API 28 specific compatibility methods.
 */
public class CameraManagerApi28Compat extends CameraManagerCompatBaseImpl {

  /**
   * Returns whether the exception is the API 28 error thrown while the device is in
   * "Do Not Disturb" mode.
   */
  public static boolean isApi28DndError(RuntimeException e) {
    // Any other API level returns false at once, and the exact class match rejects every subclass.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P
        && e.getClass().equals(
        RuntimeException.class)) { // Not an instance of subclass of RuntimeException
      StackTraceElement[] stackTrace = e.getStackTrace();
      if (stackTrace != null && stackTrace.length > 0) {
        // Only the innermost frame, where the exception was thrown, is checked.
        String methodName = stackTrace[0].getMethodName();
        if ("_enableShutterSound".equals(methodName)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * @see CameraManager#getCameraCharacteristics(String)
   */
  @Override
  public CameraCharacteristics getCharacteristics(String cameraId)
      throws CameraCompatException {
    try {
      return super.getCharacteristics(cameraId);
    } catch (RuntimeException e) {
      if (isApi28DndError(e)) {
        throw new CameraCompatException(e);
      } else {
        throw e;
      }
    }
  }

  /**
   * @see CameraManager#openCamera(String, java.util.concurrent.Executor, CameraDevice.StateCallback)
   */
  @Override
  public void openCamera(String cameraId, CameraExecutor executor,
      CameraDevice.StateCallback callback) throws
      CameraCompatException {
    try {
      ((CameraManager) service).openCamera(cameraId, executor, callback);
    } catch (CameraAccessException e) {
      // Checked access failures keep their platform reason as errorCode.
      throw new CameraCompatException(e);
    } catch (IllegalArgumentException | SecurityException e) {
      // These two are caught before RuntimeException, so they are rethrown as they are, without
      // the stack check.
      throw e;
    } catch (RuntimeException e) {
      if (isApi28DndError(e)) {
        throw new CameraCompatException(e);
      } else {
        throw e;
      }
    }
  }

  public CameraManagerApi28Compat(Context context) {
    // Passes null as the base class's second argument, whereas the pre-P path in
    // CameraManagerCompat passes a HandlerWrapper.
    super(context, null);
  }

  /**
   * @see CameraManager#registerAvailabilityCallback(java.util.concurrent.Executor, CameraManager.AvailabilityCallback)
   */
  @Override
  public final void registerAvailabilityCallback(CameraExecutor executor,
      CameraAvailabilityCallback callback) {
    ((CameraManager) service).registerAvailabilityCallback(executor, callback);
  }

  /**
   * @see CameraManager#unregisterAvailabilityCallback(CameraManager.AvailabilityCallback)
   */
  @Override
  public final void unregisterAvailabilityCallback(CameraAvailabilityCallback callback) {
    ((CameraManager) service).unregisterAvailabilityCallback(callback);
  }
}
