/*
 * Immutable holder for a single name string, fixed at construction.
 */
package app.core;

public class NamedItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
