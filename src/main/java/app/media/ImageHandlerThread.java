/*
 * Dispatches messages, by their what code, to the shared ImageLoader instance. Codes 0 and 1 start
 * and cancel a load, and 2 delivers a downloaded file to a pending load event. Code 3 hands over a
 * decoded bitmap, 4 reports a state change for the id in arg1, and 5 passes a file update to an
 * image target. Multi-value payloads arrive as two-slot Object arrays in message.obj.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Message;

import files.FileUtils;
import org.drinkless.tdlib.TdApi;
import org.thunderdog.challegram.loader.ImageLoader;
import threads.BaseHandlerThread;

public final class ImageHandlerThread extends BaseHandlerThread {

    public ImageHandlerThread() {
        super("ImageThread");
    }

    @Override
    public final void process(Message message) {
        boolean enabled = true;

        switch (message.what) {
            case 0:
                Object[] loadArgs = (Object[]) message.obj;
                ImageLoader.instance().startLoad((ImageKey) loadArgs[0], (ImageRequest) loadArgs[1]);
                // Clearing the slots stops the array from keeping the key and request reachable
                // after the load has been handed off.
                loadArgs[0] = null;
                loadArgs[1] = null;
                return;
            case 1:
                ImageLoader.instance().cancelLoad((ImageRequest) message.obj);
                return;
            case 2:
                Object[] fileArgs = (Object[]) message.obj;
                ImageLoadEvent event = (ImageLoadEvent) fileArgs[0];
                TdApi.File file = (TdApi.File) fileArgs[1];
                // A cancelled event gets neither the file state nor the path, but its slots are
                // still cleared below.
                if (!event.cancelled) {
                    FileUtils.copyFileState(file, event.request.file);
                    event.onLoaded(file.local.path);
                }
                fileArgs[0] = null;
                fileArgs[1] = null;
                return;
            case 3:
                Object[] bitmapArgs = (Object[]) message.obj;
                ImageLoader loader = ImageLoader.instance();
                ImageKey keys = (ImageKey) bitmapArgs[0];
                // Only an arg1 of exactly 1 counts as true; any other value passes false.
                if (message.arg1 != 1) {
                    enabled = false;
                }
                loader.onBitmapReady((Bitmap) bitmapArgs[1], keys, enabled);
                bitmapArgs[0] = null;
                bitmapArgs[1] = null;
                return;
            case 4:
                ImageLoader stateLoader = ImageLoader.instance();
                int id = message.arg1;
                if (message.arg2 != 1) {
                    enabled = false;
                }
                stateLoader.onStateChanged(id, enabled);
                return;
            case 5:
                Object[] updateArgs = (Object[]) message.obj;
                ImageLoader.instance().onFileLoaded((ImageTarget) updateArgs[0], (TdApi.File) updateArgs[1]);
                updateArgs[0] = null;
                updateArgs[1] = null;
                return;
            default:
        }
    }
}
