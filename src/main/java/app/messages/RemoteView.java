/*
 * Holds an untyped key and value.
 */
package app.messages;

public class RemoteView {
    public Object key;
    public Object value;
}
