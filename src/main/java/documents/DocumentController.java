/*
 * Tracks a document view's download: updateProgress records the state and byte counts, and
 * resetState sets a new state while dropping the download and zeroing both counts.
 */
package documents;

import app.core.FileDownload;
import app.core.FileView;

public class DocumentController {
    public FileView fileView;
    public FileDownload download;
    public int state;
    public long downloadedSize;
    public long expectedSize;

    public void updateProgress(int state, long downloadedSize, long expectedSize, long offset, long limit, boolean retry) {
        this.state = state;
        this.downloadedSize = downloadedSize;
        this.expectedSize = expectedSize;
    }

    /**
     * Leaves fileView as it is; only the download and its byte counts are cleared.
     */
    public void resetState(int state) {
        this.state = state;
        download = null;
        downloadedSize = 0;
        expectedSize = 0;
    }
}
