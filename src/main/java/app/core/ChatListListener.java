/*
 * Listener for chat-list changes at a given position, plus a full refresh signal.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public interface ChatListListener {
  void onChatListChanged(TdApi.ChatList chatList, boolean add, int position);

  void onRefresh();
}
