/*
 * Holds a chat's fixed id with a mutable flags field that starts at zero.
 */
package data;

public class ChatInfo {
    public final long id;
    public int flags;

    public ChatInfo(long id) {
        this.id = id;
    }
}
