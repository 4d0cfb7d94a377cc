/*
 * Handles the reply to a username request. On success it stores the text on the source as a
 * UsernameController and runs the follow-up runnable. Otherwise it shows the reply as an error.
 */
package telegram;

import org.drinkless.tdlib.TdApi;

import app.functions.ExpiringRunnable;
import controllers.UsernameController;
import navigation.ChatSource;

public final class ChatPost implements Runnable {
    public final ChatSource source;
    public final String text;
    public final Object result;
    public final ExpiringRunnable next;
    public final int kind;

    public ChatPost(ChatSource source, String text, Object result, ExpiringRunnable next, int kind) {
        this.source = source;
        this.text = text;
        this.result = result;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (result instanceof TdApi.Ok) {
            ((UsernameController) source).result = text;
            // The follow-up runs only if it exists and still reports itself valid.
            if (next != null && next.isValid()) {
                next.run();
            }
        } else {
            // Anything that is not TdApi.Ok is cast to a TDLib object and shown as an error. The
            // kind field is not read.
            app.emoji.ErrorUtils.showError((TdApi.Object) result);
        }
    }
}
