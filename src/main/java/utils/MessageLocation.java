/*
 * Points to a message by chat and message id, with a flag saying whether the match must be exact.
 */
package utils;

public class MessageLocation {
    public final long chatId;
    public final long messageId;
    public final boolean exact;

    public MessageLocation(long chatId, long messageId, boolean exact) {
        this.chatId = chatId;
        this.messageId = messageId;
        this.exact = exact;
    }

    public boolean isExact() {
        return exact;
    }
}
