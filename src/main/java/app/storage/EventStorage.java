package app.storage;

/**
 * Stored events waiting for upload.
 */
public interface EventStorage {
    void cleanUp();
}
