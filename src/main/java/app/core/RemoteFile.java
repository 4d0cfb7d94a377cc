package app.core;

/**
 * A file that the app generates for the messaging client.
 */
public class RemoteFile {
    public final long generationId;

    public RemoteFile(long generationId) {
        this.generationId = generationId;
    }
}
