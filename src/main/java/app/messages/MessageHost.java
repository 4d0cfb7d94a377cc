/*
 * Wraps a chat source; the static prepare only marks the host as prepared.
 */
package app.messages;

import app.screen.ChatSource;

public class MessageHost {
    public final ChatSource parent;
    public boolean prepared;

    public MessageHost(ChatSource parent) {
        this.parent = parent;
    }

    public static void prepare(MessageHost host) {
        host.prepared = true;
    }
}
