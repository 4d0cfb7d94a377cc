/*
 * Tests LogUtil's unrelated static helpers. These cover tag truncation and logging, wrapping
 * constrained work specs in ConstraintTrackingWorker, ASCII case changes and lenient formatting,
 * shared executor singletons, tagged callback futures, the bitmap descriptor factory call and the
 * logger registry. The SDK level is forced through reflection and restored in a finally block, so
 * later tests see the real value.
 */
package app.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.config.DispatchHolder;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLog;

import work.WorkConstraints;
import work.WorkData;
import workmodel.TaskSpec;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {
    /**
     * 30 characters, longer than the 23-character cut applied at SDK 25.
     */
    private static final String LONG_TAG = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123";

    @Test
    public void logsWithTheTagCutOnOldApis() {
        int sdk = Build.VERSION.SDK_INT;
        // At SDK 25 the tag is cut to its first 23 characters, both by truncateTag and when
        // logging.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            assertEquals(23, LogUtil.truncateTag(LONG_TAG).length());
            LogUtil.logDebug(LONG_TAG, "hello");
            assertEquals("hello", ShadowLog.getLogsForTag(LONG_TAG.substring(0, 23)).get(0).msg);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void logsWithTheWholeTagOnNewApis() {
        // Without the forced SDK level, the full 30-character tag is used.
        LogUtil.logError(LONG_TAG, "failed", new IllegalStateException());
        assertEquals("failed", ShadowLog.getLogsForTag(LONG_TAG).get(0).msg);
    }

    private static TaskSpec spec(String worker, boolean batteryNotLow) {
        // Only the first WorkConstraints flag varies between callers. Generation is the last
        // argument, 10.
        return new TaskSpec("id", 0, worker, "merger", new WorkData(Map.of("k", "v")), new WorkData(Map.of()), 1, 2, 3,
                new WorkConstraints(batteryNotLow, false), 4, 0, 5, 6, 7, 8, false, 0, 9, 10);
    }

    @Test
    public void constrainedWorkRunsThroughTheConstraintTrackingWorker() {
        // A spec whose first constraint flag is set is rewritten to run ConstraintTrackingWorker.
        // The original class name is added to its input under the ARGUMENT_CLASS_NAME key, the
        // existing input is kept and generation carries over. An already wrapped spec, or one
        // without that flag, comes back as the same object.
        TaskSpec wrapped = LogUtil.wrapWorkSpec(spec("app.Worker", true));
        assertEquals(ConstraintTrackingWorker.class.getName(), wrapped.workerClassName);
        assertEquals("app.Worker", wrapped.input.values.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"));
        assertEquals("v", wrapped.input.values.get("k"));
        assertEquals(10, wrapped.generation);
        assertSame(wrapped, LogUtil.wrapWorkSpec(wrapped));
        TaskSpec free = spec("app.Worker", false);
        assertSame(free, LogUtil.wrapWorkSpec(free));
    }

    @Test
    public void stringHelpers() {
        String lower = "already lower";
        // A string that needs no change comes back as the same instance. Only ASCII letters change
        // case, so Ä stays as it is.
        assertSame(lower, LogUtil.toLowerCaseAscii(lower));
        assertEquals("mixed Äb", LogUtil.toLowerCaseAscii("MiXeD ÄB"));
        assertEquals("ABC1", LogUtil.toUpperCaseAscii("abc1"));
        // format fills %s placeholders in order and leaves unused ones as written. Surplus
        // arguments are appended in brackets, so "a" with 1 and 2 gives "a [1, 2]".
        assertEquals("1+%s", LogUtil.format("%s+%s", 1));
        assertEquals("a [1, 2]", LogUtil.format("a", 1, 2));
    }

    @Test
    public void sharedExecutorsAreSingletonsAndTheMainOneRunsOnTheMainLooper() throws Exception {
        assertSame(LogUtil.getStoreInstance(), LogUtil.getStoreInstance());
        assertSame(LogUtil.getExecutorInstance(), LogUtil.getExecutorInstance());
        assertSame(LogUtil.getSchedulerInstance(), LogUtil.getSchedulerInstance());
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        // The main-handler executor is called from another thread. Its task runs on the main
        // looper, and only once that looper is idled.
        Thread other = new Thread(() -> LogUtil.getMainHandlerInstance().execute(() -> ranOn.set(Looper.myLooper())));
        other.start();
        other.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn.get());
    }

    @Test
    public void callbackFutureIsTaggedAndFailsWithTheSourcesException() throws Exception {
        // The resolver's return value becomes the completer's tag, and the value it sets becomes
        // the future's result. An exception it throws becomes the cause of the ExecutionException
        // from get.
        futures.CaptureFuture named = LogUtil.createNamedTask(completer -> {
            completer.set("value");
            return "camera-open";
        });
        assertEquals("camera-open", named.completer.tag);
        assertEquals("value", named.get());
        IllegalStateException boom = new IllegalStateException("boom");
        futures.CaptureFuture failed = LogUtil.createNamedTask(completer -> {
            throw boom;
        });
        assertSame(boom, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    @Test
    public void bitmapDescriptorGoesThroughTheMapsFactory() {
        // A null bitmap is rejected first. With no factory installed, the call fails with the
        // not-initialized message.
        assertThrows(NullPointerException.class, () -> LogUtil.createBitmapDescriptor(null));
        Bitmap image = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        LogUtil.bitmapDescriptorFactory = null;
        assertEquals("IBitmapDescriptorFactory is not initialized",
                assertThrows(NullPointerException.class, () -> LogUtil.createBitmapDescriptor(image)).getMessage());
        Binder handle = new Binder();
        int[] code = new int[1];
        // The factory proxy makes its call as a Binder transaction. This Binder records the
        // transaction code and replies with no exception plus the handle binder.
        LogUtil.bitmapDescriptorFactory = new bitmaps.DescriptorFactoryProxy(new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                reply.writeNoException();
                reply.writeStrongBinder(handle);
                return true;
            }
        });
        DispatchHolder descriptor = LogUtil.createBitmapDescriptor(image);
        // The call uses transaction code 6. The returned holder has kind 12 and a wrapper around
        // the replied binder.
        assertEquals(6, code[0]);
        assertEquals(12, descriptor.kind);
        assertSame(handle, ((com.google.android.gms.dynamic.IObjectWrapper) descriptor.target).asBinder());
    }

    @Test
    public void loggerRegistryGivesOneLoggerPerOptions() {
        // Backends are cached per option string: the same name returns the same backend and a
        // different name a different one.
        assertSame(LogUtil.getDefaultBackend("barcode"), LogUtil.getDefaultBackend("barcode"));
        assertNotSame(LogUtil.getDefaultBackend("barcode"), LogUtil.getDefaultBackend("face"));
        assertTrue(LogUtil.createDefaultList().entries.get(0) instanceof entries.DefaultEntry);
    }
}
