/*
 * Immutable wrapper holding one Update reference, set at construction.
 */
package app.core;

public class PageRequest {
    public final Update update;

    public PageRequest(Update update) {
        this.update = update;
    }
}
