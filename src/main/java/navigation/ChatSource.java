/*
 * Holds a FileView and the controller it is attached to. destroy marks the source destroyed and
 * clears attachedTo, but leaves parentController unchanged.
 */
package navigation;

import app.core.FileView;

public class ChatSource {
    public final FileView manager;
    public Object parentController;
    public Object attachedTo;
    public boolean destroyed;

    public ChatSource(FileView manager) {
        this.manager = manager;
    }

    public void attachTo(Object controller) {
        attachedTo = controller;
    }

    public void destroy() {
        destroyed = true;
        attachedTo = null;
    }
}
