package app.callback;

import app.ui.decor.ChatMemberMenu;

public final class UserIndexResult implements Runnable {
    public final ChatMemberMenu menu;
    public final String query;
    public final ContactItem[] users;
    public final int sectionCount;
    public final int[] sections;
    public final String[] letters;

    public UserIndexResult(ChatMemberMenu menu, String query, ContactItem[] users, int sectionCount, int[] sections, String[] letters) {
        this.menu = menu;
        this.query = query;
        this.users = users;
        this.sectionCount = sectionCount;
        this.sections = sections;
        this.letters = letters;
    }

    @Override
    public void run() {
        menu.query = query;
        menu.users = users;
        menu.sectionCount = sectionCount;
        menu.sections = sections;
        menu.letters = letters;
    }
}
