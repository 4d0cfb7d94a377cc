/*
 * Notified with the GifFile whose state has changed.
 */
package media;

public interface GifWatcher {
    void onStateChanged(GifFile file);
}
