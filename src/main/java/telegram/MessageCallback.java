package telegram;

import org.drinkless.tdlib.TdApi;

public interface MessageCallback {
    void onChatOpened(TdApi.Chat chat);
}
