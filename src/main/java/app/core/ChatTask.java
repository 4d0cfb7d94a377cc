/*
 * Runnable that tells its listener the chat source is ready, passing along the stored channel
 * flag.
 */
package app.core;

import chats.ChatSource;

public final class ChatTask implements Runnable {
    public final ChatController controller;
    public final ChatSource source;
    public final ChatListener listener;
    public final boolean channel;
    public final int kind;

    public ChatTask(ChatController controller, ChatSource source, ChatListener listener, boolean channel, int kind) {
        this.controller = controller;
        this.source = source;
        this.listener = listener;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onChatReady(source, channel);
    }
}
