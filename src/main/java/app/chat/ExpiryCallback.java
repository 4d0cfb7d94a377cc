/*
 * Implements one expiry listener whose behaviour is picked by kind, using the objects captured at
 * construction. Kind 0 treats the result as an absolute time in milliseconds. It turns that time
 * into a duration in seconds, tells the controller's chat listener, sends an emoji-status request
 * and closes the button. Every other kind treats the result as a chat id. Zero reports null to the
 * callback; any other id fetches the chat and hands the result to a StatusRequest.
 */
package app.chat;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;
import app.core.AccountSession;

import app.util.ExpiryListener;
import app.util.Callback;
import camera.compat.StatusRequest;

public final class ExpiryCallback implements ExpiryListener {
    // Selects which behaviour this shared callback implements.
    public final int kind;
    /**
     * Kind 0 wraps this in TdApi.EmojiStatus; other kinds forward it into StatusRequest.
     */
    public final long value;
    public final Object owner;
    public final Object target;
    public final Object payload;

    @Override
    public final void onValue(long result) {
        switch (this.kind) {
            case 0:
                ActionButton actionButton = (ActionButton) this.owner;
                ActionState actionState = (ActionState) this.payload;
                // Integer division truncates: a result 90,500 ms ahead of now gives 90. A time
                // already past gives a negative duration.
                int duration = (int) ((result - System.currentTimeMillis()) / 1000);
                ChatListener chatListener = actionButton.controller.chatListener;
                // The chat listener is optional, so notification is skipped when it is null, but
                // the request is still sent.
                if (chatListener != null) {
                    chatListener.onSelected(actionState);
                }
                actionButton.fileView.client().send(new TdApi.SetEmojiStatus(new TdApi.EmojiStatus(this.value), duration), actionButton.fileView.okHandler());
                actionButton.close();
                return;
            default:
                AccountSession accountSession = (AccountSession) this.owner;
                Callback callback = (Callback) this.target;
                String text = (String) this.payload;
                // A zero id ends here, before the file view is touched.
                if (result == 0) {
                    callback.invoke(null);
                    return;
                }
                FileView fileView = accountSession.fileView;
                // The acquire comes before the fetch, and the fetch carries the value, text,
                // callback and session on to StatusRequest.
                fileView.acquire(1);
                fileView.fetchChat(result, new StatusRequest(result, this.value, text, callback, accountSession), null);
                return;
        }
    }

    public ExpiryCallback(int kind, long value, Object owner, Object target, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }
}
