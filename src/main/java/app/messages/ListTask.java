/*
 * Runnable that asks the controller's owner to relayout, so owner must be set first; kind is
 * stored but not used.
 */
package app.messages;

public final class ListTask implements Runnable {
    public final MessageListController controller;
    public final int kind;

    public ListTask(MessageListController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.owner.relayout();
    }
}
