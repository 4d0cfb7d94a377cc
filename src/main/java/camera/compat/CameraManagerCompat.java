package camera.compat;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import platform.CameraManagerCompatBaseImpl;

/**
 * Caches camera characteristics and picks the camera manager implementation for the API level.
 */
public final class CameraManagerCompat {

  public final ArrayMap<String, CameraCharacteristicsCompat>
      characteristicsMap =
      new ArrayMap<>(4);
  public final CameraManagerCompatBaseImpl impl;

  public CameraManagerCompat(CameraManagerCompatBaseImpl cameraManagerCompatImpl) {
    this.impl = cameraManagerCompatImpl;
  }

  /**
   * Picks the implementation by API level: 29 and up, 28, or older. compatHandler is used only
   * below API 28.
   */
  public static CameraManagerCompat create(
      Context context, Handler compatHandler) {
    CameraManagerCompatBaseImpl impl;

    // Pick the implementation which corresponds to the device's API level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      impl = new CameraManagerApi29Compat(context);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      impl = new CameraManagerApi28Compat(context);
    } else {
      impl = new CameraManagerCompatBaseImpl(context, new HandlerWrapper(compatHandler));
    }

    return new CameraManagerCompat(impl);
  }

  /**
   * Returns the cached characteristics of the given camera id, loading them on first use.
   */
  public CameraCharacteristicsCompat getCharacteristics(String cameraId)
      throws CameraCompatException {
    // The map is its own lock, so concurrent lookups of a camera id load its characteristics once.
    synchronized (characteristicsMap) {
      CameraCharacteristicsCompat characteristics = characteristicsMap.get(cameraId);
      if (characteristics == null) {
        try {
          // On failure nothing is cached, so the next call for the same id retries the load.
          characteristics = new CameraCharacteristicsCompat(impl.getCharacteristics(cameraId));
        } catch (AssertionError e) {
          // Creating the characteristics may fail with an AssertionError; report it as a
          // device specific camera error.
          throw new CameraCompatException(e.getMessage(), e);
        }
        characteristicsMap.put(cameraId, characteristics);
      }
      return characteristics;
    }
  }
}
