/*
 * Holds the weak watcher references registered for one GIF.
 */
package media;

import java.util.ArrayList;

public class GifRecord {
    public final ArrayList<WatcherReference> references = new ArrayList<>();
}
