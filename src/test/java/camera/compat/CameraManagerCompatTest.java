/*
 * Exercises CameraManagerCompat against Robolectric's shadow CameraManager. create picks an
 * implementation by SDK level, and getCharacteristics caches one wrapper per camera id in
 * characteristicsMap. The API 28 variant recognises the shutter-sound failure from its stack
 * trace, and availability callbacks hear about cameras added later. Each test starts with the
 * single camera "0" registered by addCamera.
 */
package camera.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import app.camera.CameraAvailabilityCallback;
import concurrent.CameraExecutor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraManagerCompatTest {
  private Context context;
  private CameraManager manager;

  @Before
  public void addCamera() {
    context = RuntimeEnvironment.getApplication();
    manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
  }

  @Test
  public void createsForApiLevelAndCachesCharacteristics() throws Exception {
    // Under the SDK level configured for the test run, the API 29 implementation is expected.
    CameraManagerCompat compat = CameraManagerCompat.create(context, new Handler(Looper.getMainLooper()));
    assertTrue(compat.impl instanceof CameraManagerApi29Compat);
    CameraCharacteristicsCompat first = compat.getCharacteristics("0");
    assertSame(first, compat.getCharacteristics("0"));
    assertEquals(1, compat.characteristicsMap.size());
  }

  @Test
  public void api28RecognisesTheDoNotDisturbError() {
    RuntimeException dnd = new RuntimeException("dnd");
    // The fake failure only needs its top stack frame to be Camera._enableShutterSound for the
    // check to match.
    dnd.setStackTrace(new StackTraceElement[] {new StackTraceElement("Camera", "_enableShutterSound", null, 0)});
    int sdk = Build.VERSION.SDK_INT;
    // SDK_INT is swapped through reflection and restored in finally, so later tests see the real
    // level.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
    try {
      assertEquals(CameraManagerApi28Compat.class, CameraManagerCompat.create(context, null).impl.getClass());
      assertTrue(CameraManagerApi28Compat.isApi28DndError(dnd));
      assertFalse(CameraManagerApi28Compat.isApi28DndError(new IllegalStateException()));
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }
    // With the level restored, the same exception no longer matches, so the check also depends on
    // the running SDK being 28.
    assertFalse(CameraManagerApi28Compat.isApi28DndError(dnd));
  }

  @Test
  public void unknownCameraFailsAndAvailabilityCallbacksRegister() throws Exception {
    CameraManagerCompat compat = CameraManagerCompat.create(context, null);
    try {
      compat.getCharacteristics("9");
      throw new AssertionError("expected an error for an unknown camera");
    } catch (IllegalArgumentException | CameraCompatException expected) {
    }
    // A failed lookup leaves nothing cached.
    assertEquals(0, compat.characteristicsMap.size());

    List<String> available = new ArrayList<>();
    CountDownLatch latch = new CountDownLatch(1);
    CameraAvailabilityCallback callback = new CameraAvailabilityCallback() {
      @Override
      public void onCameraAvailable(String cameraId) {
        available.add(cameraId);
        latch.countDown();
      }
    };
    compat.impl.registerAvailabilityCallback(new CameraExecutor(), callback);
    shadowOf(manager).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
    // Camera "1" is announced through the main looper. Idling it and then waiting up to two
    // seconds on the latch gives the callback's executor time to run.
    shadowOf(Looper.getMainLooper()).idle();
    latch.await(2, TimeUnit.SECONDS);
    assertTrue(available.contains("1"));
    compat.impl.unregisterAvailabilityCallback(callback);
  }
}
