/*
 * Holds a revision counter for message state; nothing in this class changes it.
 */
package app.callback;

public class MessagesState {
    public int revision;

    public int getRevision() {
        return revision;
    }
}
