package app.callback;

import org.drinkless.tdlib.TdApi;

import common.SectionItem;
import util.Callback;

public final class UserIndexResult implements Runnable {
    public final ChatController controller;
    public final int index;
    public final TdApi.User first;
    public final TdApi.User second;
    public final SectionItem item;
    public final Callback callback;

    public UserIndexResult(ChatController controller, int index, TdApi.User first, TdApi.User second, SectionItem item, Callback callback) {
        this.controller = controller;
        this.index = index;
        this.first = first;
        this.second = second;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {
        item.firstUser = first;
        item.secondUser = second;
        controller.refresh();
        callback.onResult(index);
    }
}
