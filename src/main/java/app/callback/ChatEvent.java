/*
 * An event in a chat, carrying only the id of the user it concerns.
 */
package app.callback;

public class ChatEvent {
    public final long userId;

    public ChatEvent(long userId) {
        this.userId = userId;
    }
}
