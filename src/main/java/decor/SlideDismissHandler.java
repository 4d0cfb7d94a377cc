package decor;

/**
 * Ties a slide panel to the screen that removes it.
 */
public final class SlideDismissHandler {
    public final ScreenController controller;

    public SlideDismissHandler(ScreenController controller) {
        this.controller = controller;
    }
}
