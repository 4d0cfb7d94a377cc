/*
 * Callback told that a chat source is ready and whether it is a channel.
 */
package app.core;

import chats.ChatSource;

public interface ChatListener {
    void onChatReady(ChatSource source, boolean channel);
}
