package app.lang;

/**
 * Keeps or drops an item.
 */
public interface Filter {
    boolean test(Object item);
}
