/*
 * Delivers a finished result in one of two modes, told apart in run by whether menu is null. The
 * first constructor carries a search index (query, users, section starts and letters) to copy into
 * a ChatMemberMenu. The second carries two users for a SectionItem, a controller to refresh and a
 * callback.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

import app.ui.decor.ChatMemberMenu;
import common.SectionItem;
import util.Callback;

public final class UserIndexResult implements Runnable {
    public final ChatMemberMenu menu;
    public final String query;
    public final ContactItem[] users;
    public final int sectionCount;
    public final int[] sections;
    public final String[] letters;
    public final ChatController controller;
    public final TdApi.User first;
    public final TdApi.User second;
    public final SectionItem item;
    public final Callback callback;

    public UserIndexResult(ChatMemberMenu menu, String query, ContactItem[] users, int sectionCount, int[] sections, String[] letters) {
        this.menu = menu;
        this.query = query;
        this.users = users;
        this.sectionCount = sectionCount;
        this.sections = sections;
        this.letters = letters;
        this.controller = null;
        this.first = null;
        this.second = null;
        this.item = null;
        this.callback = null;
    }

    public UserIndexResult(ChatController controller, int index, TdApi.User first, TdApi.User second, SectionItem item, Callback callback) {
        this.menu = null;
        this.query = null;
        this.users = null;
        // In the second mode sectionCount holds the index that is later handed to the callback.
        this.sectionCount = index;
        this.sections = null;
        this.letters = null;
        this.controller = controller;
        this.first = first;
        this.second = second;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (menu == null) {
            // The item gets its users before the refresh, so the refreshed controller sees them;
            // the callback runs last, with the index.
            item.firstUser = first;
            item.secondUser = second;
            controller.refresh();
            callback.onResult(sectionCount);
            return;
        }
        menu.query = query;
        menu.users = users;
        menu.sectionCount = sectionCount;
        menu.sections = sections;
        menu.letters = letters;
    }
}
