/*
 * Plain mutable state for a member menu: query, users, letter sections and chat id.
 */
package app.ui.decor;

import app.callback.ContactItem;

public class ChatMemberMenu {
    public String query;
    public ContactItem[] users;
    public int sectionCount;
    public int[] sections;
    public String[] letters;
    public long chatId;
}
