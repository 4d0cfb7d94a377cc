package app.gif;

/**
 * An animation file to load.
 */
public class GifFile {
    public final String path;
    public boolean loadRequested;

    public GifFile(String path) {
        this.path = path;
    }
}
