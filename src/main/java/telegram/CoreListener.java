/*
 * Receives a supergroup upgrade's new chat id or its error.
 */
package telegram;

import org.drinkless.tdlib.TdApi;

public interface CoreListener {
    void onSupergroupUpgraded(long newChatId, TdApi.Error error);
}
