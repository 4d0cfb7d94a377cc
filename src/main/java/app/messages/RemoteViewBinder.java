/*
 * bind writes the key and value into the given view and remembers that view as the last one.
 */
package app.messages;

public class RemoteViewBinder {
    public Object key;
    public Object value;
    public RemoteView lastView;

    public void bind(Object key, Object value, RemoteView view) {
        view.key = key;
        view.value = value;
        lastView = view;
    }
}
