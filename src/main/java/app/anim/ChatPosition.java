/*
 * Pairs a radius with the chat summary it belongs to; both are fixed at construction.
 */
package app.anim;

import app.callback.ChatSummary;

public class ChatPosition {
    public final float radius;
    public final ChatSummary summary;

    public ChatPosition(float radius, ChatSummary summary) {
        this.radius = radius;
        this.summary = summary;
    }
}
