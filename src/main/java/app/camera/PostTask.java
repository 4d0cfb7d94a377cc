/*
 * Runnable posted with four untyped arguments whose meaning depends on kind. It sets a chat view's
 * formatted text, forwards an HTTP URL to a callback, or stores a shown value or shows an error on
 * a chat reference.
 */
package app.camera;

import org.drinkless.tdlib.TdApi;

import app.callback.ChatView;
import app.core.ChatRef;
import app.emoji.ErrorUtils;
import app.functions.Callback;
import app.functions.ExpiringRunnable;

public final class PostTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public PostTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 12 takes the second argument when it is formatted text and otherwise casts the
            // third.
            case 12:
                ((ChatView) first).text = second instanceof TdApi.FormattedText ? (TdApi.FormattedText) second : (TdApi.FormattedText) third;
                break;
            case 19:
                // The URL is delivered only while the expiring runnable still reports valid.
                if (((ExpiringRunnable) fourth).isValid()) {
                    ((Callback) third).accept(((TdApi.HttpUrl) second).url);
                }
                break;
            case 25:
                ((ChatRef) second).shown = third;
                break;
            // For any other kind, an Error reply is displayed, and any other reply becomes the
            // chat reference's shown value.
            default:
                if (second instanceof TdApi.Error) {
                    ErrorUtils.showError((TdApi.Object) second);
                } else {
                    ((ChatRef) third).shown = second;
                }
                break;
        }
    }
}
