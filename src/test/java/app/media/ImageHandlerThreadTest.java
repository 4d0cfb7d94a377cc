/*
 * Drives ImageHandlerThread's message handling by what code. Code 2 gives a downloaded path to a
 * load event, 3 caches a bitmap, 5 hands a file to a target, 4 sets a loader state, and 0 and 1
 * start and cancel a load. process is called directly on the test thread, except for code 4, which
 * goes through the thread's handler to check delivery on its looper. Each test quits the thread at
 * the end.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Message;

import app.core.Idle;

import java.io.File;
import java.io.FileOutputStream;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.thunderdog.challegram.loader.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class ImageHandlerThreadTest {
    /**
     * Builds a file with only its id and local path filled in.
     */
    private static TdApi.File file(int id, String path) {
        TdApi.File file = new TdApi.File();
        file.id = id;
        file.local = new TdApi.LocalFile();
        file.local.path = path;
        return file;
    }

    /**
     * Obtains a pooled Message carrying the what code, the payload and the two int arguments the
     * thread reads.
     */
    private static Message message(int what, Object obj, int arg1, int arg2) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        message.arg1 = arg1;
        message.arg2 = arg2;
        return message;
    }

    @Test
    public void eachMessageReachesTheImageLoader() {
        ImageHandlerThread thread = new ImageHandlerThread();
        ImageLoader loader = ImageLoader.instance();
        ImageKey key = new ImageKey();
        ImageRequest request = new ImageRequest(file(1, null));
        ImageLoadEvent event = new ImageLoadEvent(request);
        // Code 2 copies the file's path into the event and into the request's own file record.
        thread.process(message(2, new Object[] {event, file(1, "/data/a.jpg")}, 0, 0));
        assertEquals("/data/a.jpg", event.path);
        assertEquals("/data/a.jpg", request.file.local.path);
        ImageLoadEvent cancelled = new ImageLoadEvent(new ImageRequest(file(2, null)));
        cancelled.cancelled = true;
        // A cancelled event gets no path.
        thread.process(message(2, new Object[] {cancelled, file(2, "/data/b.jpg")}, 0, 0));
        assertNull(cancelled.path);

        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // Code 3 caches the bitmap only when arg1 is 1, and arg1 0 leaves the key absent.
        thread.process(message(3, new Object[] {key, bitmap}, 1, 0));
        assertSame(bitmap, loader.bitmaps.get(key));
        ImageKey failedKey = new ImageKey();
        thread.process(message(3, new Object[] {failedKey, bitmap}, 0, 0));
        assertFalse(loader.bitmaps.containsKey(failedKey));

        ImageTarget target = new ImageTarget();
        TdApi.File loaded = file(3, "/data/c.jpg");
        thread.process(message(5, new Object[] {target, loaded}, 0, 0));
        assertSame(loaded, target.file);

        // This message goes through the handler, so the thread's looper has to be idled before
        // state 7 reads true from arg2 1.
        thread.handler.sendMessage(message(4, null, 7, 1));
        shadowOf(thread.getLooper()).idle();
        assertTrue(loader.states.get(7));
        thread.quit();
    }

    @Test
    public void loadHandsBackTheDecodedFileUnlessMissingOrCancelled() throws Exception {
        ImageHandlerThread thread = new ImageHandlerThread();
        ImageLoader loader = ImageLoader.instance();
        File image = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageKey cancelled = new ImageKey();
        ImageKey missing = new ImageKey();
        ImageKey key = new ImageKey();
        ImageRequest request = new ImageRequest(file(1, image.getPath()));
        // Load and cancel for the same request are processed while the test holds the loader's
        // monitor, so loader work synchronised on it waits until both are handled, and the
        // cancelled key never gets a bitmap.
        synchronized (loader) {
            thread.process(message(0, new Object[] {cancelled, request}, 0, 0));
            thread.process(message(1, request, 0, 0));
        }
        // A path that does not exist leaves the key neither cached nor loading.
        thread.process(message(0, new Object[] {missing, new ImageRequest(file(2, image.getPath() + ".gone"))}, 0, 0));
        Object[] args = {key, new ImageRequest(file(3, image.getPath()))};
        thread.process(message(0, args, 0, 0));
        // Processing a load nulls the key slot of the argument array.
        assertNull(args[0]);
        // Decoding finishes off the test thread, so the test waits until the key leaves the
        // loading map, then checks that the 3-by-2 PNG decoded to width 3.
        Idle.until(() -> {
            synchronized (loader) {
                return !loader.loading.containsKey(key);
            }
        });
        assertEquals(3, loader.bitmaps.get(key).getWidth());
        assertFalse(loader.bitmaps.containsKey(missing) || loader.loading.containsKey(missing));
        assertFalse(loader.bitmaps.containsKey(cancelled));
        thread.quit();
    }
}
