/*
 * Parses prompt text into an integer for ChatItem.setVerbosity under a tag.
 */
package app.ui.decor;

import app.config.ChatItem;

/**
 * Applies a verbosity level typed into a prompt.
 */
public class VerbosityCallback {
    public final MediaMenu menu;
    public final String tag;
    public final ChatItem item;

    public VerbosityCallback(MediaMenu menu, String tag, ChatItem item) {
        this.menu = menu;
        this.tag = tag;
        this.item = item;
    }

    public void onInput(String value) {
        // Surrounding spaces are trimmed first. Empty or non-numeric text is ignored, so the
        // item's verbosity stays unchanged.
        try {
            item.setVerbosity(tag, Integer.parseInt(value.trim()));
        } catch (NumberFormatException ignored) {
        }
    }
}
