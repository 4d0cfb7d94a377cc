/*
 * Holds a message host and a done flag that starts false.
 */
package app.messages;

public class MessageTask {
    public final MessageHost host;
    public boolean done;

    public MessageTask(MessageHost host) {
        this.host = host;
    }

    public boolean isDone() {
        return done;
    }
}
