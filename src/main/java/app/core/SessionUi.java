/*
 * Shows a confirmation dialog for a sticker and, when confirmed, sends it to a chat through the
 * session's TDLib client.
 */
package app.core;

import android.app.AlertDialog;

import org.drinkless.tdlib.TdApi;

import com.jasonkhew96.pigeongramx.R;

import app.common.CallbackListener;
import app.data.ChatSource;

public class SessionUi {
    public final FileView session;

    public SessionUi(FileView session) {
        this.session = session;
    }

    /**
     * Always returns true. The listener runs on every dismissal, whichever way the dialog closes.
     * A Send button appears only when allowSend is true; it sends the sticker by its file id to
     * outputChatId and reports through the session's okHandler.
     */
    public boolean showStickerOptions(ChatSource source, long outputChatId, boolean allowSend, CallbackListener listener, Object options, Object anchor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(listener.view.getContext())
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> listener.run());
        if (allowSend) {
            builder.setPositiveButton(R.string.Send, (dialog, which) -> session.client().send(new TdApi.SendMessage(outputChatId, 0, 0, null, null, new TdApi.InputMessageSticker(new TdApi.InputFileId(source.sticker.sticker.id))), session.okHandler()));
        }
        builder.show();
        return true;
    }
}
