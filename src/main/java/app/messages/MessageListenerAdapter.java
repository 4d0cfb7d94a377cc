/*
 * Implements MessageListener, but every list, visibility, position and message callback is an
 * empty no-op. Only onUpdate acts: it wraps the update in a UiTask that carries this adapter and
 * the code 21, then posts that task to the handler obtained from the host's controller. The host
 * field is set once in the constructor.
 */
package app.messages;

import java.util.List;

import org.drinkless.tdlib.TdApi;

import app.callback.MessageListener;
import app.core.Update;
import appcheck.UiTask;

public final class MessageListenerAdapter implements MessageListener {

    public final MessageListController host;

    public MessageListenerAdapter(MessageListController host) {
        this.host = host;
    }

    /**
     * This body is empty, like the other callbacks before onUpdate, so these list events are
     * dropped here.
     */
    @Override
    public final void onListChanged(List list, int event) {

    }

    @Override
    public final void onItemRangeChanged(Object list, int positionStart, int itemCount) {

    }

    @Override
    public final void onVisibilityChanged(boolean visible) {

    }

    @Override
    public final void onPositionChanged(int position) {

    }

    @Override
    public final void onMessageAdded(TdApi.Message message, int position) {

    }

    @Override
    public final void onMessageRangeChanged(TdApi.Message message, int positionStart, int itemCount) {

    }

    @Override
    public final void onItemChanged(Object obj, int position) {

    }

    @Override
    public final void onUpdate(Update update) {
        // Hand the update over to the host's handler
        host.controller.getHandler()
                .post(new UiTask(this, 21, update));
    }
}
