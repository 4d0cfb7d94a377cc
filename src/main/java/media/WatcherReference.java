/*
 * Wraps a GifWatcher in a WeakReference, so get returns null once the watcher has been collected.
 */
package media;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WatcherReference {
    public final Reference<GifWatcher> watcher;

    public WatcherReference(GifWatcher watcher) {
        this.watcher = new WeakReference<>(watcher);
    }
}
