/*
 * Robolectric tests for three camera2 setup helpers. CameraFlashController copies capture configs
 * with flash forced off and scans request lists for flash or auto-exposure flash modes.
 * SurfaceCloser closes deferred surfaces depending on quirks, and CameraSessionOptions ties its
 * session-state future and session creation to quirks and surface readiness. Quirk presence is
 * modeled by Container instances holding quirk objects, so each quirk-dependent behaviour is
 * checked with and without the relevant quirk.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraMetadataNative;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.Option;
import app.camera.OutputConfig;
import app.camera.SessionCallback;
import app.futures.FutureChain;
import app.camera.SessionConfig;
import app.camera3.SafeImageReader;
import app.capture.CaptureConfig;
import app.capture.DeferredSurface;
import app.config.DispatchHolder;
import app.quirklist.Container;
import app.quirks.CaptureQuirk;
import app.quirks.CaptureSessionQuirk;
import app.quirks.DeferrableSurfaceQuirk;
import app.quirks.StillCaptureFlashQuirk;

@RunWith(RobolectricTestRunner.class)
public class CameraCaptureSetupTest {
    /**
     * Counts close calls, so tests can tell whether a surface was force-closed.
     */
    static final class Surface implements DeferredSurface {
        int closed;

        public void close() { closed++; }
    }

    /**
     * Finds a capture option by its string id in the config's options and returns its value, or
     * null when no option has that id.
     */
    static Object option(CaptureConfig config, String id) {
        for (Option option : config.options.listOptions()) {
            if (option.id.equals(id)) return config.options.retrieveOption(option);
        }
        return null;
    }

    @Test
    public void flashOffCopyKeepsTemplateAndSurfacesAndTurnsFlashOffLast() {
        Surface surface = new Surface();
        SafeImageReader source = new SafeImageReader();
        // The source's count of 2 becomes the copy's template type, and FLASH_MODE 2 is merged in
        // from a second builder.
        source.count = 2;
        source.addCallback(surface);
        DispatchHolder torch = new DispatchHolder(1);
        torch.setCaptureOption(CaptureRequest.FLASH_MODE, 2);
        source.mergeOptions(torch.buildOptions());

        // The copy must keep the template and surfaces and end with flash mode 0, overriding the
        // merged 2.
        CaptureConfig copy = CameraFlashController.withFlashOff(source.buildConfig());

        assertEquals(2, copy.templateType);
        assertEquals(List.of(surface), copy.getSurfaces());
        assertEquals(0, option(copy, "camera2.captureRequest.option.android.flash.mode"));
        // flashSupported is true with a StillCaptureFlashQuirk and false with an empty container.
        assertTrue(new CameraFlashController(new Container(List.of(new StillCaptureFlashQuirk()))).flashSupported);
        assertFalse(new CameraFlashController(new Container(List.of())).flashSupported);
    }

    static CaptureRequest request(int flashMode, int aeMode) {
        // Builds a real CaptureRequest from empty native metadata, setting only flash mode and AE
        // mode.
        CaptureRequest.Builder builder = new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", null);
        builder.set(CaptureRequest.FLASH_MODE, flashMode);
        builder.set(CaptureRequest.CONTROL_AE_MODE, aeMode);
        return builder.build();
    }

    @Test
    public void torchAndAeFlashRequestsAreFoundOnlyWhenFlashIsSupported() {
        // The torch list holds one request with flash mode 2; the auto-flash list has AE mode 2
        // with flash mode 0.
        ArrayList<CaptureRequest> torch = new ArrayList<>(List.of(request(0, 1), request(2, 1)));
        ArrayList<CaptureRequest> autoFlash = new ArrayList<>(List.of(request(0, 2)));
        CameraFlashController supported = new CameraFlashController(true);
        // containsFlashOn matches only the flash-mode-2 list and containsAeFlashMode only the
        // AE-mode-2 list. Passing false, or using a controller built with no arguments, yields
        // false.
        assertTrue(supported.containsFlashOn(torch, true));
        assertFalse(supported.containsFlashOn(autoFlash, true));
        assertTrue(supported.containsAeFlashMode(autoFlash, true));
        assertFalse(supported.containsAeFlashMode(torch, true));
        assertFalse(supported.containsFlashOn(torch, false));
        assertFalse(new CameraFlashController().containsAeFlashMode(autoFlash, true));
    }

    @Test
    public void surfacesAreForceClosedOnlyWithAQuirk() {
        Surface surface = new Surface();
        // With no quirks the surface stays open. DeferrableSurfaceQuirk in the second container
        // closes it once. CaptureQuirk with a null list must neither throw nor close anything
        // further.
        new SurfaceCloser(new Container(List.of()), new Container(List.of())).closeSurfaces(List.of(surface));
        assertEquals(0, surface.closed);
        new SurfaceCloser(new Container(List.of()), new Container(List.of(new DeferrableSurfaceQuirk()))).closeSurfaces(List.of(surface));
        new SurfaceCloser(new Container(List.of(new CaptureQuirk())), new Container(List.of())).closeSurfaces(null);
        assertEquals(1, surface.closed);
    }

    @Test
    public void sessionWaitsForTheRepeatingRequestOnlyWithTheQuirk() throws Exception {
        // Without CaptureSessionQuirk the session state future is already done. With the quirk it
        // stays pending until the callback handler sees onCaptureStarted.
        assertTrue(((Future) new CameraSessionOptions(new Container(List.of())).sessionState).isDone());
        CameraSessionOptions waiting = new CameraSessionOptions(new Container(List.of(new CaptureSessionQuirk())));
        Future state = (Future) waiting.sessionState;
        assertFalse(state.isDone());
        ((SessionCallback) waiting.callbackHandler).onCaptureStarted(null, null, 0, 0);
        assertTrue(state.isDone());
    }

    @Test
    public void sessionOpensOnceAllSurfacesAreReady() throws Exception {
        CompletableFuture<Object> first = new CompletableFuture<>();
        CompletableFuture<Object> second = new CompletableFuture<>();
        ArrayList<OutputConfig> outputs = new ArrayList<>(List.of(() -> first, () -> second));
        List<Object> opened = new ArrayList<>();
        // Each output config supplies a surface future. The opener lambda runs only after both
        // complete and receives the surfaces in output order; the returned chain then yields true.
        FutureChain session = CameraSessionOptions.createSession(null, (device, callback, configs, surfaces) -> opened.add(surfaces), null, List.of(), outputs);
        first.complete("a");
        assertTrue(opened.isEmpty());
        second.complete("b");
        assertEquals(List.of(List.of("a", "b")), opened);
        assertEquals(true, session.get());
    }

    @Test
    public void snapshotRestoresAllFields() {
        CameraSessionOptions options = new CameraSessionOptions("label", Uri.parse("content://x"), "extra", "handler", true, false);
        // snapshot followed by the copying constructor must round-trip all six fields, in
        // constructor order.
        CameraSessionOptions copy = new CameraSessionOptions(options.snapshot());
        assertEquals(List.of("label", Uri.parse("content://x"), "extra", "handler", true, false),
                List.of(copy.label, copy.sessionState, copy.extra, copy.callbackHandler, copy.isEnabled, copy.isReady));
    }
}
