/*
 * Holds the client for a chat view and the formatted text it shows.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

public class ChatView {
    public final FileView tdlib;
    public TdApi.FormattedText text;

    public ChatView(FileView tdlib) {
        this.tdlib = tdlib;
    }
}
