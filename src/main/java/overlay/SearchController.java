/*
 * Holds a search query and a visibility flag. reset clears only the query and leaves visible
 * unchanged.
 */
package overlay;

public class SearchController {
    public String query;
    public boolean visible;

    public String getQuery() {
        return query;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void reset() {
        query = null;
    }
}
