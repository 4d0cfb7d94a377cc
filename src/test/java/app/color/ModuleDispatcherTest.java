/*
 * Exercises ModuleDispatcher, whose constructor int picks the behaviour under test: module loader
 * selection by local and remote version, version lookup with and without the module package
 * installed, the choice between the V1 and V2 loader, decoding and cropping of JPEG and image
 * frames, SQL argument binding, parenthesis matching, lifecycle dispatch, the timeout watchdog
 * queue, executor provision, a listener status check and theme ids. Loader state lives in static
 * fields of ModuleRegistry and DynamiteLoaderClassLoader, which tests set and later tests read, so
 * it is reset after each test.
 */
package app.color;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.lifecycle.LifecycleEvent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import api.StatusException;
import app.camera3.CameraFrame;
import app.camera3.CroppedImage;
import app.camera3.CropSpec;
import app.camera3.ImageMetadata;
import app.detection.Lifecycle;
import com.google.android.gms.dynamite.DynamiteModule;
import common.ExecutorWrapper;
import config.Singletons;
import db.Statement;
import dynamite.loader.ModuleRegistry;
import dynamite.loader.VersionQuery;
import frames.FrameData;
import image.Exif;
import timing.TimeoutNode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModuleDispatcherTest {

    /**
     * Without this reset, a loader decision or class loader cached by one test would change the
     * outcome of the next.
     */
    @After
    public void resetLoaderState() {
        ModuleRegistry.useV2Loader = null;
        ModuleRegistry.preferV2 = false;
        ModuleRegistry.classLoader = null;
        DynamiteModule.DynamiteLoaderClassLoader.sClassLoader = null;
    }

    /**
     * Returns a VersionQuery that reports fixed local and remote versions, whatever context or
     * module id is passed.
     */
    private static VersionQuery versions(int local, int remote) {
        return new VersionQuery() {
            @Override
            public int loadModuleVersion(Context context, String moduleId, boolean enabled) {
                return remote;
            }

            @Override
            public int queryLocalVersion(Context context, String moduleId) {
                return local;
            }
        };
    }

    /**
     * Installs a package under ModuleRegistry.PACKAGE so that version lookups find the module host
     * package.
     */
    private static void installPlayServices(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = ModuleRegistry.PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = ModuleRegistry.PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void loaderIsSelectedByVersionPolicy() {
        Context context = RuntimeEnvironment.getApplication();
        ModuleDispatcher policy = new ModuleDispatcher();
        // Remote 7 over local 5 selects 1, local 5 over remote 3 selects -1, both 0 selects 0, and
        // a remote 2 with no local copy selects 1. In mode 25, local 5 with remote 0 selects 0
        // instead of -1.
        assertEquals(1, policy.selectLoader(context, "m", versions(5, 7)).selection);
        assertEquals(-1, policy.selectLoader(context, "m", versions(5, 3)).selection);
        assertEquals(0, policy.selectLoader(context, "m", versions(0, 0)).selection);
        assertEquals(1, policy.selectLoader(context, "m", versions(0, 2)).selection);
        assertEquals(0, new ModuleDispatcher(25).selectLoader(context, "m", versions(5, 0)).selection);
    }

    @Test
    public void versionsOnADeviceWithoutTheModuleAreZero() {
        Context context = RuntimeEnvironment.getApplication();
        ModuleDispatcher dispatcher = new ModuleDispatcher();
        // Without the package the version is 0 and no loader decision is stored, so useV2Loader
        // stays null.
        assertEquals(0, dispatcher.loadModuleVersion(context, "m", true));
        assertNull(ModuleRegistry.useV2Loader);
        installPlayServices(context);
        // Even with the package installed, the dispatcher used as its own VersionQuery still
        // yields selection 0.
        assertEquals(0, dispatcher.selectLoader(context, "m", dispatcher).selection);
    }

    @Test
    public void loaderChoiceIsV1ThroughTheBinderOrV2WithASharedClassLoader() {
        Context context = RuntimeEnvironment.getApplication();
        installPlayServices(context);
        // Preferring V2 without a shared class loader settles on V1 (FALSE) and puts the system
        // class loader into sClassLoader.
        ModuleRegistry.preferV2 = true;
        assertEquals(0, new ModuleDispatcher().loadModuleVersion(context, "m", true));
        assertEquals(Boolean.FALSE, ModuleRegistry.useV2Loader);
        assertSame(ClassLoader.getSystemClassLoader(), DynamiteModule.DynamiteLoaderClassLoader.sClassLoader);

        ModuleRegistry.useV2Loader = null;
        ClassLoader shared = new ClassLoader() {
        };
        // With a shared class loader already set, the V2 loader is chosen and that same loader is
        // stored in ModuleRegistry.
        DynamiteModule.DynamiteLoaderClassLoader.sClassLoader = shared;
        assertEquals(0, new ModuleDispatcher().loadModuleVersion(context, "m", true));
        assertEquals(Boolean.TRUE, ModuleRegistry.useV2Loader);
        assertSame(shared, ModuleRegistry.classLoader);
    }

    @Test
    public void jpegPacketBecomesTheCroppedBitmap() {
        Bitmap source = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // A 100 by 80 JPEG with crop (10, 20, 60, 50) decodes in mode 3 to a 60 - 10 = 50 by 50 -
        // 20 = 30 bitmap. The new crop covers the whole bitmap, rotation and metadata are copied,
        // and the transform moves the crop origin (10, 20) to (0, 0).
        FrameData in = new FrameData(jpeg.toByteArray(), new Exif(), 256, new Size(100, 80), new Rect(10, 20, 60, 50), 90, new Matrix(), "result");
        FrameData out = (FrameData) new ModuleDispatcher(3).apply(in);
        Bitmap bitmap = (Bitmap) out.payload;
        assertEquals(50, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertEquals(new Size(50, 30), out.info);
        assertEquals(new Rect(0, 0, 50, 30), out.cropRect);
        assertEquals(90, out.rotation);
        assertEquals("result", out.metadata);
        float[] point = {10, 20};
        out.transform.mapPoints(point);
        assertArrayEquals(new float[]{0, 0}, point, 0f);
        // Mode 7 passes the packet through unchanged.
        assertSame(in, new ModuleDispatcher(7).apply(in));
    }

    /**
     * The frame reports 640 by 480, twice the 320 by 240 size in the packet, so the test can tell
     * which size each output takes.
     */
    static final class Frame implements CameraFrame {
        public void close() { }
        public int getWidth() { return 640; }
        public int getHeight() { return 480; }
        public Rect getCropRect() { return new Rect(0, 0, 640, 480); }
        public ImageMetadata getMetadata() { return null; }
        public Size getSize() { return new Size(640, 480); }
    }

    @Test
    public void imagePacketGetsNewMetadataAndTheCrop() {
        Matrix transform = new Matrix();
        transform.setScale(2, 2);
        // Mode 4 clamps crop (-10, 20, 100, 300) to the 320 by 240 packet size, giving (0, 20,
        // 100, 240). The image width comes from the packet size, while the new metadata carries
        // rotation 270, the same transform object and the frame's width of 640.
        FrameData in = new FrameData(new Frame(), new Exif(), 35, new Size(320, 240), new Rect(-10, 20, 100, 300), 270, transform, null);
        CroppedImage image = (CroppedImage) new ModuleDispatcher(4).apply(in);
        assertEquals(320, image.getWidth());
        assertEquals(new Rect(0, 20, 100, 240), image.getCropRect());
        CropSpec metadata = (CropSpec) image.getMetadata();
        assertEquals(270, metadata.rotation);
        assertSame(transform, metadata.transform);
        assertEquals(640, metadata.width);
    }

    @Test
    public void argumentsAreBoundByTypeAndAnUnknownTypeIsRefused() {
        List<String> bound = new ArrayList<>();
        Statement statement = new Statement() {
            public void bindNull(int index) { bound.add(index + ":null"); }
            public void bindBlob(int index, byte[] value) { bound.add(index + ":blob" + value.length); }
            public void bindDouble(int index, double value) { bound.add(index + ":d" + value); }
            public void bindLong(int index, long value) { bound.add(index + ":l" + value); }
            public void bindString(int index, String value) { bound.add(index + ":s" + value); }
        };
        // Indexes start at 1. Null binds null, byte[] binds a blob, float and double bind doubles,
        // long, int, short and byte bind longs, String binds text, and true binds the long 1.
        ModuleDispatcher.bindArgs(statement, new Object[]{null, new byte[2], 1.5f, 2.0, 3L, 4, (short) 5, (byte) 6, "x", true});
        assertEquals(Arrays.asList("1:null", "2:blob2", "3:d1.5", "4:d2.0", "5:l3", "6:l4", "7:l5", "8:l6", "9:sx", "10:l1"), bound);
        try {
            // A value of an unsupported type is refused with IllegalArgumentException, and the
            // message names its 1-based index, here 2.
            ModuleDispatcher.bindArgs(statement, new Object[]{"a", new Object()});
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains(" at index 2 "));
        }
    }

    @Test
    public void defaultValueMatchesInsideOneWholePairOfParentheses() {
        // One pair of parentheses around the whole value, with inner spaces trimmed, matches, and
        // an unwrapped value matches itself. "(a)+(b)" is not one enclosing pair, so dropping its
        // outer characters is refused, and the unbalanced "((a)" is refused too.
        assertTrue(ModuleDispatcher.matchesParenthesized("( a+b )", "a+b"));
        assertTrue(ModuleDispatcher.matchesParenthesized("a+b", "a+b"));
        assertFalse(ModuleDispatcher.matchesParenthesized("(a)+(b)", "a)+(b"));
        assertFalse(ModuleDispatcher.matchesParenthesized("((a)", "(a"));
    }

    /**
     * An Activity that is also a LifecycleOwner, exposing its registry so the test can read the
     * state the event produced.
     */
    static final class OwnerActivity extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry();

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void lifecycleEventReachesTheOwnersRegistry() {
        OwnerActivity activity = new OwnerActivity();
        // ON_START moves the owner's registry to state 2; a plain Activity that is not an owner is
        // skipped without an exception.
        ModuleDispatcher.dispatchLifecycleEvent(activity, LifecycleEvent.ON_START);
        assertEquals(2, activity.registry.state);
        ModuleDispatcher.dispatchLifecycleEvent(new Activity(), LifecycleEvent.ON_START);
    }

    @Test
    public void watchdogUnlinksTheExpiredHeadAndWaitsForALaterOne() throws Exception {
        // The head is a sentinel before the queued nodes. The first node's deadline has already
        // passed, and the second lies 60_000_000_000 ns, that is 60 s, ahead.
        TimeoutNode.head = new TimeoutNode();
        TimeoutNode expired = new TimeoutNode();
        TimeoutNode later = new TimeoutNode();
        expired.deadline = System.nanoTime() - 1;
        later.deadline = System.nanoTime() + 60_000_000_000L;
        TimeoutNode.head.next = expired;
        expired.next = later;
        // awaitHead is called while holding the TimeoutNode class monitor. It unlinks the expired
        // node, returns it and clears its next link. With the next deadline only 1 ms ahead, the
        // following call returns null.
        synchronized (TimeoutNode.class) {
            assertSame(expired, ModuleDispatcher.awaitHead());
            assertSame(later, TimeoutNode.head.next);
            assertNull(expired.next);
            later.deadline = System.nanoTime() + 1_000_000;
            assertNull(ModuleDispatcher.awaitHead());
        }
        // Clears the static queue so it does not leak into other tests.
        TimeoutNode.head = null;
    }

    @Test
    public void executorProviderMakesANewExecutorOnlyInMode18() {
        // Mode 18 builds a new ExecutorWrapper on each call, while the default mode returns the
        // shared Singletons.INSTANCE.
        Object first = new ModuleDispatcher(18).get();
        assertTrue(first instanceof ExecutorWrapper);
        assertNotSame(first, new ModuleDispatcher(18).get());
        assertSame(Singletons.INSTANCE, new ModuleDispatcher().get());
    }

    @Test
    public void unregisteredListenerFailsWithCode13() throws Exception {
        // A predicate that reports true passes with null, and one that reports false fails with a
        // StatusException whose status code is 13.
        assertNull(new ModuleDispatcher().checkListenerActive(() -> true));
        try {
            new ModuleDispatcher().checkListenerActive(() -> false);
            fail();
        } catch (StatusException e) {
            assertEquals(13, e.status.statusCode);
        }
    }

    @Test
    public void themeColourIdsFollowTheMode() {
        // Each mode returns its own fixed ids. In mode 5, getOptionalFlag gives 322 for true and
        // 320 for false, and the default mode gives 0.
        ModuleDispatcher mode3 = new ModuleDispatcher(3);
        assertArrayEquals(new int[]{195, 246, 250, 248}, new int[]{mode3.getBaseLevel(), mode3.getTopLevel(), mode3.getSecondaryVersion(), mode3.getFallbackLevel()});
        ModuleDispatcher mode5 = new ModuleDispatcher(5);
        assertArrayEquals(new int[]{318, 318, 321, 319, 322, 320}, new int[]{mode5.getBaseLevel(), mode5.getTopLevel(), mode5.getSecondaryVersion(), mode5.getExtraFlag(), mode5.getOptionalFlag(true), mode5.getOptionalFlag(false)});
        ModuleDispatcher other = new ModuleDispatcher();
        assertArrayEquals(new int[]{27, 33, 28, 25, 0}, new int[]{other.getBaseLevel(), other.getTopLevel(), other.getSecondaryVersion(), other.getFallbackLevel(), other.getOptionalFlag(true)});
    }
}
