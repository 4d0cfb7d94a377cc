/*
 * TDLib result handler for a ChatMenu. A Chat result sends its id, with 0, to the ConvertCallback;
 * any other result is kept in error.
 */
package app.ui.decor;

import org.drinkless.tdlib.Client;
import org.drinkless.tdlib.TdApi;

import app.core.ConvertCallback;

public class ResultCallback implements Client.ResultHandler {
    public final ChatMenu menu;
    public final int kind;
    public final ConvertCallback callback;
    public TdApi.Error error;

    public ResultCallback(ChatMenu menu, int kind, ConvertCallback callback) {
        this.menu = menu;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(TdApi.Object object) {
        if (object instanceof TdApi.Chat) {
            long chatId = ((TdApi.Chat) object).id;
            // Posted to the FileView's handler, so the callback runs on that handler's thread, not
            // on the delivering one.
            menu.fileView.getHandler().post(() -> callback.onConverted(chatId, 0));
        } else {
            error = (TdApi.Error) object;
        }
    }
}
