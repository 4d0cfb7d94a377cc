/*
 * Immutable pair of a TDLib sticker and the id of the set it came from.
 */
package app.data;

import org.drinkless.tdlib.TdApi;

public class ChatSource {
    public final TdApi.Sticker sticker;
    public final long setId;

    public ChatSource(TdApi.Sticker sticker, long setId) {
        this.sticker = sticker;
        this.setId = setId;
    }
}
