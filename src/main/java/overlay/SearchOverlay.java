/*
 * Owns one SearchController and a destroyed flag that isDestroyed reports.
 */
package overlay;

public class SearchOverlay {
    public final SearchController searchController = new SearchController();
    public boolean destroyed;

    public boolean isDestroyed() {
        return destroyed;
    }
}
