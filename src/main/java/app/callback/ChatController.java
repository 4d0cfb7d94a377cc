/*
 * Tracks a chat screen's refresh count, request ids, progress flag and the content last shown.
 * show records the content and, when the view is a TextView, displays it as text. showHint goes
 * through show, so a hint also becomes the shown content.
 */
package app.callback;

import android.view.View;
import android.widget.TextView;

public class ChatController {
    public ChatData chatData;
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }

    public int requestId;

    public Object shown;

    public void reset() {
        shown = null;
    }

    public void show(View view, Object content) {
        shown = content;
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(content));
        }
    }

    public int pendingRequestId;

    public boolean progressVisible;

    public void hideProgress() {
        progressVisible = false;
    }

    public void showHint(View view, String hint) {
        show(view, hint);
    }
}
