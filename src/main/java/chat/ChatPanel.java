/*
 * An active flag, true from the start, set through setActive.
 */
package chat;

public class ChatPanel {
    public boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
