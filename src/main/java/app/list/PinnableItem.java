/*
 * Item with a mutable pinned flag, false by default.
 */
package app.list;

public class PinnableItem {
    public boolean pinned;
}
