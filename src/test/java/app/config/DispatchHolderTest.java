/*
 * Exercises DispatchHolder, a class built from an integer kind and a payload, or from a payload
 * alone, whose methods the tests drive in many unrelated roles. These roles are singleton and
 * native library loader, animation and colour target, provider, short-buffer cache, future-chain
 * completer, audio sink listener, location result and camera option builder. Each test wraps a
 * payload in a holder, calls that role's method and then checks the payload's state. Work posted
 * to the main looper only runs once the Robolectric looper is idled, so those tests idle it before
 * asserting.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.View;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.utils.futures.FutureChain;

import app.camera.Option;
import app.core.AppState;
import app.location.SingleLocationRequest;
import app.overlay.FactorState;
import app.screens.ColorSource;
import app.theme.FadingView;

import com.getkeepsafe.relinker.ReLinkerInstance;

import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.gms.location.LocationResult;

import futures.FutureCompleter;

import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.connection.RealConnectionPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void singletonLibraryLoadingAndReLinkerLog() {
        assertSame(DispatchHolder.getInstance(), DispatchHolder.getInstance());
        assertEquals(0, DispatchHolder.getInstance().kind);
        // loadLibrary hands the library to the ReLinker instance together with AppState.context,
        // so that field must be set first. The test expects that same context to reach the loader.
        AppState.context = context;
        List<Object> loaded = new ArrayList<>();
        DispatchHolder.loadLibrary(new ReLinkerInstance() {
            @Override
            public void loadLibrary(Context c, String library, String version) {
                loaded.add(c);
                loaded.add(library + "@" + version);
            }
        }, "tgnet", "1.0");
        assertEquals(List.of(context, "tgnet@1.0"), loaded);
        // After loading, a line starting "Loaded tgnet in " is logged under the tag "tgx".
        assertTrue(ShadowLog.getLogsForTag("tgx").get(0).msg.startsWith("Loaded tgnet in "));
        DispatchHolder log = new DispatchHolder(0, new ArrayList<>(List.of("a", "b")));
        // takeLog puts the stored lines, each ending in a newline, between ReLinker header and
        // footer lines; for ["a","b"] that gives header, a, b, footer. The second call returns
        // null, so the log is handed out only once.
        assertEquals("==== ReLinker ====\na\nb\n==== ReLinker END ====\n", log.takeLog());
        assertNull(log.takeLog());
    }

    @Test
    public void animationTargetsAndColourSet() {
        View view = new View(context);
        FactorState state = new FactorState(view);
        // With kind 20 the second argument becomes FactorState.factor, 0.25 here.
        new DispatchHolder(20, state).onFactorChanged(3, 0.25f, 1f, null);
        assertEquals(0.25f, state.factor, 0f);
        FadingView fading = new FadingView(context);
        // With kind 2 a factor of 1 makes the FadingView VISIBLE and a factor of 0 makes it
        // INVISIBLE, not GONE.
        new DispatchHolder(2, fading).onFactorChanged(1, 0f, 1f, null);
        assertEquals(View.VISIBLE, fading.getVisibility());
        new DispatchHolder(2, fading).onFactorChanged(0, 0f, 1f, null);
        assertEquals(View.INVISIBLE, fading.getVisibility());

        ColorSource source = new ColorSource(new ColorSource.Screen());
        // Only colour id 215 is set here, and both textColor and clickableColor(true) resolve to
        // it; backgroundColor(false) comes out 0.
        source.parent.theme.colors.put(215, 0xFF336699);
        DispatchHolder colors = new DispatchHolder(0, source);
        assertEquals(0xFF336699, colors.textColor());
        assertEquals(0xFF336699, colors.clickableColor(true));
        assertEquals(0, colors.backgroundColor(false));
    }

    @Test
    public void providerBufferCacheAndFutureChain() {
        // get() on a ContextModule returns a ContextHolder around the given context. A null
        // context makes get() throw NullPointerException with the provider message instead of
        // returning null.
        assertEquals(context, ((x6.ContextHolder) new DispatchHolder(0, new x6.ContextModule(context)).get()).context);
        assertEquals("Cannot return null from a non-@Nullable @Provides method",
                assertThrows(NullPointerException.class, () -> new DispatchHolder(0, new x6.ContextModule(null)).get()).getMessage());

        // Kind 16 caches short buffers by key. Asking for 50 under "k" after asking for 100
        // returns the same buffer, rewound to position 0 with limit 50. Asking for 200 yields a
        // buffer with capacity 200.
        DispatchHolder buffers = new DispatchHolder(16);
        ShortBuffer first = buffers.getShortBuffer(100, "k");
        first.position(10);
        ShortBuffer second = buffers.getShortBuffer(50, "k");
        assertSame(first, second);
        assertEquals(50, second.limit());
        assertEquals(0, second.position());
        assertEquals(200, buffers.getShortBuffer(200, "k").capacity());

        FutureChain chain = new FutureChain();
        DispatchHolder resolver = new DispatchHolder(0, chain);
        FutureCompleter completer = new FutureCompleter();
        // attach stores the completer on the chain and returns a "FutureChain[" description. A
        // second attach throws IllegalStateException, so a chain takes one completer.
        assertTrue(resolver.attach(completer).startsWith("FutureChain["));
        assertSame(completer, chain.completer);
        assertThrows(IllegalStateException.class, () -> resolver.attach(new FutureCompleter()));

        TransferListener listener = new TransferListener() { };
        // createDataSource builds a DefaultHttpDataSource whose listener list holds just the
        // wrapped TransferListener.
        assertEquals(List.of(listener), ((DefaultHttpDataSource) new DispatchHolder(0, listener).createDataSource()).listeners);
    }

    @Test
    public void audioSinkEventsArePostedToTheRenderersHandler() {
        List<Object> events = new ArrayList<>();
        support.EventDispatcher dispatcher = new support.EventDispatcher(new Handler(Looper.getMainLooper()),
                (event, value) -> events.add(event + "=" + value));
        MediaCodecAudioRenderer renderer = new MediaCodecAudioRenderer(dispatcher);
        // A holder built from a renderer acts as its audio sink listener. Sink callbacks are
        // posted to the dispatcher's main-looper handler, so nothing is recorded until the looper
        // is idled. The events then appear in call order, and an underrun reports only its first
        // argument.
        DispatchHolder sink = new DispatchHolder(renderer);
        IllegalStateException error = new IllegalStateException();
        sink.onSkipSilenceEnabledChanged(true);
        sink.onPositionAdvancing(7L);
        sink.onAudioSinkError(error);
        sink.onUnderrun(1, 2L, 3L);
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("enabled=true", "position=7", "error=" + error, "underrun=1"), events);

        DefaultTrackSelector selector = new DefaultTrackSelector();
        renderer.rendererCapabilityListener = selector;
        // These callbacks are checked without idling. A capabilities change invalidates the track
        // selector once, and a full offload buffer asks the player for renderer sleep. An emptying
        // buffer posts message 2 to the playback handler, and a discontinuity sets
        // allowPositionDiscontinuity.
        sink.onAudioCapabilitiesChanged();
        assertEquals(1, selector.invalidations);
        Handler playback = new Handler(Looper.getMainLooper());
        ExoPlayerImplInternal player = new ExoPlayerImplInternal(playback);
        renderer.wakeupListener = new ExoPlayerImplInternal.WakeupListener(player);
        sink.onOffloadBufferFull();
        assertTrue(player.requestForRendererSleep);
        sink.onOffloadBufferEmptying();
        assertTrue(playback.hasMessages(2));
        sink.onPositionDiscontinuity();
        assertTrue(renderer.allowPositionDiscontinuity);
    }

    @Test
    public void lastLocationIsDeliveredOnce() {
        List<Location> delivered = new ArrayList<>();
        List<Object> removed = new ArrayList<>();
        SingleLocationRequest request = new SingleLocationRequest(delivered::add, removed::add);
        Location a = new Location("gps");
        Location b = new Location("network");
        // Two notifyListener calls deliver only the last location, b, and deliver it once. The
        // request's timeout ends up canceled, and the request is passed to removal on both calls.
        DispatchHolder result = new DispatchHolder(new LocationResult(List.of(a, b)));
        result.notifyListener(request);
        result.notifyListener(request);
        assertEquals(List.of(b), delivered);
        assertTrue(request.timeout[0].isCanceled());
        assertEquals(List.of(request, request), removed);
    }

    @Test
    public void cameraCaptureOptionsAndKindPayloads() {
        DispatchHolder options = new DispatchHolder(1);
        // Kind 1 collects capture options. buildOptions stores each one under
        // "camera2.captureRequest.option." plus the key's name, which is how the Option below
        // retrieves FLASH_MODE's value 0.
        options.setCaptureOption(CaptureRequest.FLASH_MODE, 0);
        Camera2ImplConfig built = options.buildOptions();
        Option flash = new Option("camera2.captureRequest.option." + CaptureRequest.FLASH_MODE.getName(), Object.class, null);
        assertEquals(0, built.retrieveOption(flash));

        // Other constructors set the target or kind. Kind 16 holds a LinkedHashMap and kind 7 a
        // main-looper Handler, while a TimeUnit gives a RealConnectionPool that uses it as
        // keep-alive unit. A context plus a gesture listener gives kind 5, and kind 15 leaves
        // target null.
        assertTrue(new DispatchHolder(16).target instanceof java.util.LinkedHashMap);
        assertSame(Looper.getMainLooper(), ((Handler) new DispatchHolder(7).target).getLooper());
        assertEquals(TimeUnit.SECONDS, ((RealConnectionPool) new DispatchHolder(TimeUnit.SECONDS).target).keepAliveUnit);
        assertEquals(5, new DispatchHolder(context, new GestureDetector.SimpleOnGestureListener()).kind);
        assertNull(new DispatchHolder(15).target);
    }
}
