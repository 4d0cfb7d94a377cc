/*
 * Runnable whose work depends on kind: kind 18 handles a TDLib reply held in first, and any other
 * kind stores third as the shown value of the chat ref in second.
 */
package app.sorting;

import org.drinkless.tdlib.TdApi;

import app.core.ChatRef;
import app.emoji.ErrorUtils;
import app.functions.LanguagePackCallback;

public final class LanguagePackPost implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public LanguagePackPost(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An error reply goes to showError; the callback then gets true only for an Ok reply, so
        // any other reply, an error included, gives false.
        if (kind == 18) {
            if (first instanceof TdApi.Error) {
                ErrorUtils.showError((TdApi.Object) first);
            }
            ((LanguagePackCallback) third).accept(first instanceof TdApi.Ok);
        } else {
            ((ChatRef) second).shown = third;
        }
    }
}
