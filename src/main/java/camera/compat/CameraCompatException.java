/*
 * Checked exception for camera lookup and open failures that carries an int errorCode. The code is
 * either the reason of a wrapped CameraAccessException or one of two codes of this class: 10001
 * for the API 28 "Do Not Disturb" RuntimeException and 10002 for an AssertionError raised while
 * building characteristics. cameraErrorCodes holds the platform reasons and compatErrorCodes holds
 * the two class codes.
 */
package camera.compat;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An exception that indicates an issue when retrieving a camera by ID.
 */
public final class CameraCompatException extends Exception {

  /**
   * Reasons a CameraAccessException can report, kept in a set that cannot be modified.
   */
  public static final Set<Integer>
      cameraErrorCodes =
      Collections.unmodifiableSet(
          new HashSet<Integer>(
              Arrays.asList(CameraAccessException.CAMERA_DISABLED, CameraAccessException.CAMERA_DISCONNECTED,
                  CameraAccessException.CAMERA_ERROR, CameraAccessException.CAMERA_IN_USE, CameraAccessException.MAX_CAMERAS_IN_USE)));

  private static final Set<Integer>
      compatErrorCodes =
      Collections.unmodifiableSet(
          new HashSet<Integer>(
              Arrays.asList(
                  CameraCompatException.CAMERA_SHORTCIRCUITED_DND_ERROR,
                  CameraCompatException.CAMERA_CHARACTERISTICS_CREATION_ERROR)));

  /**
   * Holds either a platform reason or one of the class's own codes, depending on which constructor
   * was used.
   */
  public final int errorCode;

  /**
   * Error code used when an API 28 device blocks camera access during "Do Not Disturb" mode.
   */
  static final int CAMERA_SHORTCIRCUITED_DND_ERROR = 10001;

  /**
   * Error code used when creating CameraCharacteristics fails with an {@link AssertionError}.
   */
  static final int CAMERA_CHARACTERISTICS_CREATION_ERROR = 10002;

  public CameraCompatException(CameraAccessException e) {
    // Only the message and cause of the platform exception are kept, not the exception itself.
    super(e.getMessage(), e.getCause());
    this.errorCode = e.getReason();
  }

  public CameraCompatException(String errorMessage, AssertionError cause) {
    // For errorMessage "bad key", the message reads "CAMERA_CHARACTERISTICS_CREATION_ERROR
    // (10002): bad key".
    super(String.format("%s (%d): %s",
        "CAMERA_CHARACTERISTICS_CREATION_ERROR",
        CAMERA_CHARACTERISTICS_CREATION_ERROR,
        errorMessage),
        cause
    );
    this.errorCode = CAMERA_CHARACTERISTICS_CREATION_ERROR;
    if (cameraErrorCodes.contains(this.errorCode)) {
      new CameraAccessException(CAMERA_CHARACTERISTICS_CREATION_ERROR, errorMessage, cause);
    }
  }

  public CameraCompatException(RuntimeException cause) {
    super(
        "Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. "
            + "The camera will not be accessible until \"Do Not Disturb\" mode is disabled.",
        cause);
    errorCode = CAMERA_SHORTCIRCUITED_DND_ERROR;
    if (cameraErrorCodes.contains(errorCode)) {
      new CameraAccessException(CAMERA_SHORTCIRCUITED_DND_ERROR, null, cause);
    }
  }

  /**
   * Same result as the CameraAccessException constructor.
   */
  public static CameraCompatException wrap(CameraAccessException e) {
    return new CameraCompatException(e);
  }
}
