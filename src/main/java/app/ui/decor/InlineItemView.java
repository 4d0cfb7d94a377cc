package app.ui.decor;

/**
 * An inline item and the controller of its list.
 */
public class InlineItemView {
    public final MessagesController controller;

    public InlineItemView(MessagesController controller) {
        this.controller = controller;
    }
}
