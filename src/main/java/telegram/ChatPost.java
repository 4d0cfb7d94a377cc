package telegram;

import org.drinkless.tdlib.TdApi;

import app.functions.Runnable2;
import controllers.UsernameController;
import navigation.ChatSource;

public final class ChatPost implements Runnable {
    public final ChatSource source;
    public final String text;
    public final Object result;
    public final Runnable2 next;
    public final int kind;

    public ChatPost(ChatSource source, String text, Object result, Runnable2 next, int kind) {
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
            if (next != null && next.isValid()) {
                next.run();
            }
        } else {
            app.emoji.ErrorUtils.showError((TdApi.Object) result);
        }
    }
}
