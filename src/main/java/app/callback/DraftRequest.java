/*
 * Values for a draft change in one chat: the chat id, the text and a replace flag, all fixed at
 * construction.
 */
package app.callback;

public class DraftRequest {
    public final long chatId;
    public final String text;
    public final boolean replace;

    public DraftRequest(long chatId, String text, boolean replace) {
        this.chatId = chatId;
        this.text = text;
        this.replace = replace;
    }
}
