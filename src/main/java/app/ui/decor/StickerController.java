package app.ui.decor;

/**
 * The current request of a preview and the callback its answer goes to.
 */
public class StickerController {
    public int requestId;
    public Object callback;
}
