/*
 * Identifies a GIF by file id. toString yields the key gif_ followed by that id, which GifBridge
 * uses to look up records.
 */
package media;

public class GifFile {
    public final int fileId;
    public boolean loadRequested;

    public GifFile(int fileId) {
        this.fileId = fileId;
    }

    @Override
    public String toString() {
        return "gif_" + fileId;
    }
}
