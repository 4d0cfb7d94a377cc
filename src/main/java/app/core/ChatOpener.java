/*
 * Links a global state owner to one FileView and that view's account id, with avatar, timestamp,
 * active and opened flags.
 */
package app.core;

public class ChatOpener {
    public final GlobalState owner;
    public FileView fileView;
    public int accountId;
    public AvatarSlot avatar;
    public long timestamp;
    public boolean active;

    public ChatOpener(GlobalState owner, FileView fileView) {
        this.owner = owner;
        this.fileView = fileView;
        this.accountId = fileView.accountId;
    }

    public boolean isActive() {
        return active;
    }

    public boolean opened;
}
