/*
 * Plain JUnit tests that CameraConstants and CameraFeatures read their quirks when constructed,
 * from the static QuirkRegistry and from a passed Container. The registry is global, so
 * clearRegistry empties it after each test to keep added quirks from leaking into other tests.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.quirklist.Container;
import app.quirks.AlternateCameraQuirk;
import app.quirks.CameraFeatureQuirk;
import app.quirks.FlagQuirk;
import app.quirks.QuirkRegistry;
import app.quirks.ResolutionQuirk;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class CameraQuirksTest {
  @After
  public void clearRegistry() {
    QuirkRegistry.quirks.clear();
  }

  @Test
  public void constantsReadTheResolutionQuirkFromTheRegistry() {
    // LOW_RES_SIZE is 320 wide with an empty registry. camera2Feature is null until a
    // ResolutionQuirk is registered, and is then that same instance.
    assertEquals(320, CameraConstants.LOW_RES_SIZE.getWidth());
    assertNull(new CameraConstants().camera2Feature);
    ResolutionQuirk quirk = new ResolutionQuirk();
    QuirkRegistry.quirks.add(quirk);
    assertSame(quirk, new CameraConstants().camera2Feature);
  }

  @Test
  public void featuresReadTheCameraQuirksByMode() {
    QuirkRegistry.quirks.add(new FlagQuirk());
    Container container = new Container(List.of(new CameraFeatureQuirk()));
    // Mode 0 picks up CameraFeatureQuirk and the registered FlagQuirk. Mode 1 ignores both and
    // reports the feature only with AlternateCameraQuirk.
    CameraFeatures features = new CameraFeatures(container, 0);
    assertTrue(features.hasCameraFeature);
    assertTrue(features.flagEnabled);

    CameraFeatures alternate = new CameraFeatures(container, 1);
    assertFalse(alternate.hasCameraFeature);
    assertFalse(alternate.flagEnabled);
    assertTrue(new CameraFeatures(new Container(List.of(new AlternateCameraQuirk())), 1).hasCameraFeature);
  }
}
