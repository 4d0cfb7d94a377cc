/*
 * Robolectric tests for capture helpers: CroppedImage sizing and crop clamping, a named task
 * created through LogUtil and its completer, CallbackRunner delivery, and ImageCaptureQueue, which
 * starts one request at a time and fails pending ones on failAll. Image is a fixed 640x480 proxy
 * used wherever a frame is needed.
 */
package app.camera3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.CaptureOwner;
import app.detection.LogUtil;
import app.listeners.CallbackListener;
import app.photo.PhotoCaptureHandler;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CaptureImagesTest {
    static final class Image implements ImageProxy {
        public void close() { }
        public int getWidth() { return 640; }
        public int getHeight() { return 480; }
        public Rect getCropRect() { return new Rect(0, 0, 640, 480); }
        public ImageMetadata getMetadata() { return null; }
    }

    @Test
    public void croppedImageTakesItsSizeAndClampsTheCropRect() {
        ImageMetadata meta = new ImageMetadata() { };
        // The given 100x80 size replaces the proxy's 640x480, so the crop starts as the whole
        // 100x80 area.
        CroppedImage image = new CroppedImage(new Image(), new Size(100, 80), meta);
        assertEquals(new Rect(0, 0, 100, 80), image.getCropRect());
        // Crop rects are intersected with the bounds: (-10,-10,50,50) becomes (0,0,50,50), and a
        // rect wholly outside becomes empty.
        image.setCropRect(new Rect(-10, -10, 50, 50));
        assertEquals(new Rect(0, 0, 50, 50), image.getCropRect());
        image.setCropRect(new Rect(200, 200, 300, 300));
        assertTrue(image.getCropRect().isEmpty());
        assertSame(meta, image.getMetadata());
        // With a null size, the proxy's height of 480 shows through.
        assertEquals(480, new CroppedImage(new Image(), null, meta).getHeight());
    }

    @Test
    public void namedTaskTakesTheSuffixedNameAndItsCompleterFinishesTheFuture() throws Exception {
        AtomicReference<Object> ref = new AtomicReference<>();
        // The task hands its completer out through ref, and the future's label carries the
        // suffixed name. Setting the completer completes the future with that value.
        futures.CaptureFuture future = LogUtil.createNamedTask(new SuffixNameTask(ref, "cam", 1));
        assertTrue(future.toString().contains("cam-status"));
        ((futures.FutureCompleter) ref.get()).set("done");
        assertEquals("done", future.get());
    }

    @Test
    public void callbackRunnerDeliversTheItem() {
        List<CallbackItem> got = new ArrayList<>();
        CallbackItem item = new CallbackItem() { };
        new CallbackRunner((CallbackListener) got::add, item, 1).run();
        assertEquals(List.of(item), got);
    }

    @Test
    public void captureQueueRunsOneRequestAtATimeAndFailsTheRestOnClose() {
        CaptureController controller = new CaptureController();
        List<ImageCaptureRequest> started = new ArrayList<>();
        ImageCaptureQueue queue = new ImageCaptureQueue(new CaptureOwner(0, controller), started::add);
        ImageCaptureRequest[] requests = new ImageCaptureRequest[3];
        for (int i = 0; i < 3; i++) {
            requests[i] = new ImageCaptureRequest(new ImageCaptureRequest.Session(new PhotoCaptureHandler()));
            // Each handler is marked capturing so the test can see which requests were later
            // failed.
            requests[i].session.handler.controller.capturing = true;
            queue.enqueue(requests[i]);
        }
        // Only the first request starts, and it issues exactly one capture. Completing that
        // capture with an image and idling the looper starts the second.
        assertEquals(List.of(requests[0]), started);
        assertEquals(1, controller.issued.size());

        controller.issued.poll().set(new Image());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(requests[0], requests[1]), started);
        assertEquals(1, queue.inFlight);

        // failAll clears capturing on the two unfinished requests, cancels the in-flight capture
        // and starts nothing more. The completed first request keeps its flag.
        queue.failAll(new RuntimeException("closed"));
        ShadowLooper.idleMainLooper();
        assertTrue(requests[0].session.handler.controller.capturing);
        assertTrue(!requests[1].session.handler.controller.capturing && !requests[2].session.handler.controller.capturing);
        assertTrue(controller.issued.poll().future.isCancelled());
        assertEquals(List.of(requests[0], requests[1]), started);
    }
}
