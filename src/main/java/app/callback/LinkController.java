/*
 * Holds the FileView client that a link controller works with.
 */
package app.callback;

import app.core.FileView;

public class LinkController {
    public final FileView view;

    public LinkController(FileView view) {
        this.view = view;
    }
}
