package app.ui.decor;

import org.drinkless.tdlib.TdApi;

public interface LayoutRefresher {
    void refresh();

    void refreshSendOptions(TdApi.MessageSendOptions options, boolean enabled, boolean animated);
}
