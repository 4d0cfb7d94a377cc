/*
 * Holds sticker arrays and lists for a FileView, plus a Handler bound to the main Looper.
 */
package app.ui.decor;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

public class StickerSetAdapter {
    public final FileView fileView;
    public TdApi.Sticker[] primary;
    public TdApi.Sticker[] secondary;
    public List sets;
    public List items;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public StickerSetAdapter(FileView fileView) {
        this.fileView = fileView;
    }

    public void runTask(Runnable task, Object tag) {
        // Posting queues the task for the main thread, so it runs later even when called from
        // there.
        handler.post(task);
    }
}
