/*
 * Holds a single callback runnable for a sectioned list adapter.
 */
package app.callback;

public class SectionedAdapter {
    public Runnable callback;
}
