/*
 * Records the last highlighted location, and the last opened location with its mode; each call
 * overwrites the previous value.
 */
package app.ui.decor;

import utils.MessageLocation;

public class MessagesManager {
    public MessageLocation highlighted;
    public MessageLocation opened;
    public int openMode;

    public void highlightMessage(MessageLocation location) {
        highlighted = location;
    }

    public void openMessage(MessageLocation location, int mode, Object extra, boolean animated) {
        opened = location;
        openMode = mode;
    }
}
