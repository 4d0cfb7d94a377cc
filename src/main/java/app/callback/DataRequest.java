/*
 * A Runnable that carries one chunk of bytes and its offset for a generated file.
 */
package app.callback;

import app.core.FileView;
import app.core.RemoteFile;
import org.drinkless.tdlib.TdApi;

/**
 * Writes a part of a generated file through the messaging client.
 */
public final class DataRequest implements Runnable {
    private final Object session;
    private final RemoteFile file;
    private final int offset;
    private final byte[] data;

    public DataRequest(Object session, RemoteFile file, int offset, byte[] data) {
        this.session = session;
        this.file = file;
        this.offset = offset;
        this.data = data;
    }

    @Override
    public void run() {
        // session must be a FileView; the cast happens only here, when the task runs. The request
        // names the file by its generationId, and the reply goes to the view's okHandler.
        FileView fileView = (FileView) session;
        fileView.client().send(new TdApi.WriteGeneratedFilePart(file.generationId, offset, data), fileView.okHandler());
    }
}
