/*
 * Static helpers that build an OutputConfiguration for an image size and output class through
 * OutputConfigurations, and that forward the capture-queue-empty callback to a session state
 * callback.
 */
package camera.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import configs.OutputConfigurations;

/**
 * Helper methods for accessing camera APIs.
 */
public abstract class CameraUtils {

  public static <T> OutputConfiguration createOutputConfiguration(Size imageSize,
      Class<T> clazz) {
    org.webrtc.audio.Api24Helper.C();
    return OutputConfigurations.create(imageSize, clazz);
  }

  public static void notifyQueueEmpty(CameraCaptureSession.StateCallback cb,
      CameraCaptureSession session) {
    cb.onCaptureQueueEmpty(session);
  }

}
