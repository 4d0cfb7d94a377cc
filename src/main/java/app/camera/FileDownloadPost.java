/*
 * Result handler for a messaging-client request. A File reply becomes the holder's current file,
 * and every reply, whatever its type, is then passed on to the download callback.
 */
package app.camera;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;

import app.media.FileHolder;
import app.widget.FileDownloader;
import callbacks.DownloadCallback;

public final class FileDownloadPost implements Client.ResultHandler {
    public final FileDownloader task;
    public final TdApi.File file;
    public final FileHolder holder;
    public final DownloadCallback callback;
    public final int kind;

    public FileDownloadPost(FileDownloader task, TdApi.File file, FileHolder holder, DownloadCallback callback, int kind) {
        this.task = task;
        this.file = file;
        this.holder = holder;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResult(TdApi.Object object) {
        // Non-file replies, such as errors, leave holder.file as it was but still reach the
        // callback.
        if (object instanceof TdApi.File) {
            holder.file = (TdApi.File) object;
        }
        callback.onDownloaded(object);
    }
}
