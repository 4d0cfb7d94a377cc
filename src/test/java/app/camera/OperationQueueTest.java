/*
 * Robolectric tests for OperationQueue, whose constructors and create factory each set it up for a
 * different job. The jobs tested are a list of topics stored in SharedPreferences, a FIFO of
 * runnables held back until a predicate is true, a stream state published to LiveData, exposure
 * control that is reset on resume, and a QR scanner that decodes frames itself or hands them to a
 * barcode client. Each test reaches into the queue, listener and tasks fields directly to set up
 * or inspect the state of the job it covers.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.blocking.StateListener;
import app.characteristics.CharacteristicsCompat;
import app.control.OperationCanceledException;
import app.core.CameraExecutor;
import app.core.Idle;
import app.preview.FrameCallback;
import app.qr.CameraHost;
import app.qr.CameraLayout;
import app.result.ScanResult;
import app.view.PreviewImplementation;
import app.view.StreamState;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OperationQueueTest {
    @Test
    public void topicQueueIsPersistedJoinedBySeparator() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("topics", Context.MODE_PRIVATE);
        // The stored value holds an empty entry and a trailing separator, to check how parsing and
        // rewriting deal with both.
        prefs.edit().putString("topic_operation_queue", "a,,b,").commit();
        // Runnable::run makes writes to the prefs happen on the calling thread, so the check right
        // after sees them.
        OperationQueue queue = OperationQueue.create(prefs, Runnable::run);

        assertEquals("a", queue.peekTopic());
        assertTrue(queue.removeTopic("a"));
        assertFalse(queue.removeTopic("c"));
        // Removing "a" rewrites the stored text as "b,": the empty entry is gone and each
        // remaining topic is followed by the separator.
        assertEquals("b,", prefs.getString("topic_operation_queue", null));
    }

    @Test
    public void gatedQueueRunsInOrderOnceThePredicateHolds() {
        boolean[] open = {false};
        List<String> ran = new ArrayList<>();
        List<Boolean> states = new ArrayList<>();
        OperationQueue queue = new OperationQueue(() -> open[0]);
        // Records the predicate state reported on each call, to show that queuing while closed
        // reports false each time.
        queue.listener = (StateListener) states::add;

        queue.runOrQueue(() -> ran.add("first"));
        queue.runOrQueue(() -> ran.add("second"));
        assertTrue(ran.isEmpty());
        assertEquals(List.of(false, false), states);

        open[0] = true;
        // Once the predicate holds, updateState runs the held runnables in the order they were
        // queued, and later calls run inline.
        queue.updateState();
        assertEquals(List.of("first", "second"), ran);
        queue.runOrQueue(() -> ran.add("inline"));
        assertEquals("inline", ran.get(2));
    }

    @Test
    public void streamStateIsPostedOnlyWhenItChanges() {
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData(StreamState.IDLE);
        OperationQueue observer = new OperationQueue(new CameraInfoSource(), liveData, new PreviewImplementation());

        // IDLE equals the initial LiveData value; only the change to STREAMING is expected to
        // show, after the main looper runs.
        observer.setStreamState(StreamState.IDLE);
        observer.setStreamState(StreamState.STREAMING);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StreamState.STREAMING, liveData.getValue());
    }

    @Test
    public void resumingExposureResetsIndexAndCancelsThePendingRequest() throws Exception {
        CameraControlImpl control = new CameraControlImpl();
        OperationQueue exposure = new OperationQueue(control, new CharacteristicsCompat(), new CameraExecutor());
        CaptureResultListener listener = new CaptureResultListener() { };
        control.sessionCallback.resultListeners.add(listener);
        exposure.queue = listener;
        ((Response) exposure.listener).exposureIndex = 3;
        ListenableFuture<Object> pending = CallbackToFutureAdapter.getFuture(completer -> {
            // The completer is put in tasks, so pausing and resuming can fail the future that is
            // waiting for it.
            exposure.tasks = completer;
            return "exposure";
        });

        exposure.setPaused(true);
        exposure.setPaused(false);
        assertEquals(0, ((Response) exposure.listener).exposureIndex);
        assertTrue(control.sessionCallback.resultListeners.isEmpty());
        // If get() throws, the cause must be a cancellation; either way the future has to be done
        // by then.
        try {
            pending.get();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof OperationCanceledException);
        }
        assertTrue(pending.isDone());
    }

    /**
     * Renders a 160 by 120 QR image in row-major order, dark modules as 0 and light ones as 255;
     * for example pixel x=3, y=2 lands at index 2 * 160 + 3 = 323.
     */
    private static byte[] qrLuminance() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("pigeon 42", BarcodeFormat.QR_CODE, 160, 120);
        byte[] luminance = new byte[160 * 120];
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                luminance[y * 160 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return luminance;
    }

    @Test
    public void qrCodeIsFoundAndDecodedAtEachRotation() throws Exception {
        byte[] luminance = qrLuminance();
        CameraLayout layout = new CameraLayout(RuntimeEnvironment.getApplication());
        OperationQueue scanner = new OperationQueue(new CameraHost(RuntimeEnvironment.getApplication(), layout));

        // The same luminance buffer is decoded at each rotation, and each must give the text and
        // at least three points.
        for (int rotation : new int[] {0, 90, 180, 270}) {
            ScanResult result = scanner.detectQrCode(160, 120, rotation, luminance);
            assertEquals("pigeon 42", result.text);
            assertTrue(result.points.length >= 3);
        }
    }

    @Test
    public void scannerHandsAFoundCodeToTheLayoutAndABlankFrameFallsBackToTheDecoder() throws Exception {
        CameraLayout layout = new CameraLayout(RuntimeEnvironment.getApplication());
        layout.host = new CameraHost(RuntimeEnvironment.getApplication(), layout);
        OperationQueue scanner = new OperationQueue(layout.host);
        Thread caller = Thread.currentThread();
        List<Boolean> doneOnCaller = new CopyOnWriteArrayList<>();
        FrameCallback callback = () -> doneOnCaller.add(Thread.currentThread() == caller);
        BarcodeScannerImpl client = (BarcodeScannerImpl) scanner.queue;

        // With the client closed, the frame is handled on the calling thread: the callback fires
        // at once and the layout gets no result.
        client.closed.set(true);
        scanner.processFrame(qrLuminance(), 160, 120, callback);
        assertEquals(1, doneOnCaller.size());
        assertNull(layout.result);

        client.closed.set(false);
        // With the client open, the found code reaches the layout asynchronously, so the test
        // idles until it arrives.
        scanner.processFrame(qrLuminance(), 160, 120, callback);
        Idle.until(() -> layout.result != null);
        assertEquals("pigeon 42", layout.result.text);

        // An all-zero frame holds no code; its callback runs off the caller thread, so the third
        // entry is false while the first two are true.
        scanner.processFrame(new byte[160 * 120], 160, 120, callback);
        Idle.until(() -> doneOnCaller.size() == 3);
        assertEquals(List.of(true, true, false), doneOnCaller);
    }
}
