/*
 * A flagged item bound to a file view, with a file that stays null until set.
 */
package app.media;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

public class FileHolder extends FlaggedItem {
    public final FileView owner;
    public TdApi.File file;

    public FileHolder(FileView owner) {
        this.owner = owner;
    }

    public FileView getOwner() {
        return owner;
    }
}
