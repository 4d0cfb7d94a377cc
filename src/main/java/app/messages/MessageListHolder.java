/*
 * Immutable holder of one message list controller.
 */
package app.messages;

public class MessageListHolder {
    public final MessageListController controller;

    public MessageListHolder(MessageListController controller) {
        this.controller = controller;
    }
}
