/*
 * Pairs a string with an untyped span object, both fixed at construction.
 */
package events;

public class EventText {
    public final String text;
    public final Object span;

    public EventText(String text, Object span) {
        this.text = text;
        this.span = span;
    }
}
