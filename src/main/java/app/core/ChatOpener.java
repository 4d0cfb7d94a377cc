package app.core;

public class ChatOpener {
    public final FileView owner;
    public final int accountId;
    public AvatarSlot avatar;
    public long timestamp;
    public boolean active;

    public ChatOpener(FileView owner, int accountId) {
        this.owner = owner;
        this.accountId = accountId;
    }

    public boolean isActive() {
        return active;
    }
}
