/*
 * Pairs a local file with a TDLib file type; UserUtils.copyToDownloads reads the file through
 * getFile.
 */
package app.callback;

import java.io.File;

import org.drinkless.tdlib.TdApi;

public class MessageFile {
    public final TdApi.FileType content;
    public final File file;

    public MessageFile(TdApi.FileType content, File file) {
        this.content = content;
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
