/*
 * Wraps one Runnable, fixed at construction.
 */
package chats;

public final class RecentChat {
    public final Runnable action;

    public RecentChat(Runnable action) {
        this.action = action;
    }
}
