/*
 * Gives a chat's title, or an empty string when the title is null.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public class ChatTitles {
    public CharSequence titleOf(TdApi.Chat chat) {
        return chat.title != null ? chat.title : "";
    }
}
