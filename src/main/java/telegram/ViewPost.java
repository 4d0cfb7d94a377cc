/*
 * Re-enables a view and then shows a TDLib error.
 */
package telegram;

import android.view.View;

import org.drinkless.tdlib.TdApi;

import app.emoji.ErrorUtils;
import navigation.ChatSource;

public final class ViewPost implements Runnable {
    public final ChatSource source;
    public final View view;
    public final Object error;
    public final int kind;

    public ViewPost(ChatSource source, View view, Object error, int kind) {
        this.source = source;
        this.view = view;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The view is re-enabled before the error is shown.
        view.setEnabled(true);
        ErrorUtils.showError((TdApi.Object) error);
    }
}
