/*
 * Identifies a chat source by one fixed chat id.
 */
package chats;

public class ChatSource {
    public final long chatId;

    public ChatSource(long chatId) {
        this.chatId = chatId;
    }
}
