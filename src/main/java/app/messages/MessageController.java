/*
 * Holds a current value and a listener, both untyped.
 */
package app.messages;

public final class MessageController {
    public Object current;
    public Object listener;
}
