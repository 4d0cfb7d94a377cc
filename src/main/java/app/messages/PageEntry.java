/*
 * Immutable holder of one page view.
 */
package app.messages;

public class PageEntry {
    public final PageView view;

    public PageEntry(PageView view) {
        this.view = view;
    }
}
