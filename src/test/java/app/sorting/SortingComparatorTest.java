/*
 * Checks SortingComparator, whose constructor takes an integer mode that selects one of many
 * orderings for different kinds of objects. Each test puts items in a scrambled order, sorts them
 * through the helper and compares the result with the expected order. One test usually covers one
 * mode or a few related modes. Two cases depend on shared state: the current opener in
 * GlobalState, and file modification times on disk.
 */
package app.sorting;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.drinkless.tdlib.TdApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.thunderdog.challegram.video.old.OldVideoEntry;

import app.callback.ContactItem;
import app.config.ProxyEntry;
import app.core.ChatOpener;
import app.core.ContactEntry;
import app.core.FileView;
import app.core.GlobalState;
import app.core.NamedItem;
import app.list.PinnableItem;
import app.palette.Rankable;
import app.ui.decor.ClickEvent;

@RunWith(RobolectricTestRunner.class)
public class SortingComparatorTest {
    /**
     * Copies the arguments into a new ArrayList and sorts that list in place, leaving the varargs
     * array as it was.
     */
    private static List<Object> sorted(int mode, Object... items) {
        List<Object> list = new ArrayList<>(Arrays.asList(items));
        list.sort(new SortingComparator(mode));
        return list;
    }

    private static RecentChat recent(String key, int primary, int secondary) {
        RecentChat.Info info = new RecentChat.Info();
        info.primaryRank = primary;
        info.secondaryRank = secondary;
        return new RecentChat(key, info);
    }

    @Test
    public void recentChatsByRanksThenKey() {
        // Mode 0 sorts by higher primary rank first (d with 2), then by higher secondary rank (c
        // with 5), then by key ascending, so key "a" (b) comes before key "b" (a).
        RecentChat a = recent("b", 1, 0), b = recent("a", 1, 0), c = recent("c", 1, 5), d = recent("d", 2, 0);
        assertEquals(Arrays.asList(d, c, b, a), sorted(0, a, b, c, d));
    }

    @Test
    public void stringOrderings() {
        // Mode 1 sorts alphabetically ignoring case. Mode 7 puts longer strings first. Mode 11
        // compares dotted numbers part by part in descending order, giving 10.1, then 9.9.2, then
        // 9.9.
        assertEquals(Arrays.asList("apple", "Banana", "cherry"), sorted(1, "cherry", "Banana", "apple"));
        assertEquals(Arrays.asList("ccc", "bb", "a"), sorted(7, "a", "ccc", "bb"));
        assertEquals(Arrays.asList("10.1", "9.9.2", "9.9"), sorted(11, "9.9", "10.1", "9.9.2"));
        // For mode 2, the entry whose value list holds "alpha" comes before the one holding "Zed".
        Object x = new AbstractMap.SimpleEntry<>("x", Arrays.asList("Zed")), y = new AbstractMap.SimpleEntry<>("y", Arrays.asList("alpha"));
        assertEquals(Arrays.asList(y, x), sorted(2, x, y));
    }

    @Test
    public void languageStringsDeletedLastThenKey() {
        TdApi.LanguagePackString deleted = new TdApi.LanguagePackString("a", new TdApi.LanguagePackStringValueDeleted());
        TdApi.LanguagePackString b = new TdApi.LanguagePackString("b", new TdApi.LanguagePackStringValueOrdinary("B"));
        TdApi.LanguagePackString c = new TdApi.LanguagePackString("c", new TdApi.LanguagePackStringValueOrdinary("C"));
        // Mode 3 puts the deleted string last even though its key "a" is the smallest; the rest
        // follow by key.
        assertEquals(Arrays.asList(b, c, deleted), sorted(3, c, deleted, b));
    }

    @Test
    public void contactsAndPeople() {
        ContactEntry low = new ContactEntry(new TdApi.Contact("+2", "Ann", "Lee"), "+2", 1);
        ContactEntry high = new ContactEntry(new TdApi.Contact("+3", "Zoe", null), "+3", 7);
        ContactEntry samePhone = new ContactEntry(new TdApi.Contact("+1", "ann", "lee"), "+1", 1);
        // Mode 4 puts the entry with 7 first. low and samePhone differ only in the case of their
        // names and in their phone numbers, and the +1 entry comes first.
        assertEquals(Arrays.asList(high, samePhone, low), sorted(4, low, high, samePhone));

        ContactItem online = new ContactItem(), offline = new ContactItem(), noUser = new ContactItem(), own = new ContactItem();
        online.user = new TdApi.User(1, "Zed", "", new TdApi.UserStatusOnline(0));
        offline.user = new TdApi.User(2, "Amy", "Fox", new TdApi.UserStatusOffline(100));
        // Mode 8 puts the online user ahead of the offline one.
        assertEquals(Arrays.asList(online, offline), sorted(8, offline, online));
        own.flags = 1;
        own.firstName = "Bob";
        // Mode 9 gives the item with no user first, then Amy, Bob and Zed. The item with flags 1
        // has no user and is placed by its firstName field.
        assertEquals(Arrays.asList(noUser, offline, own, online), sorted(9, online, own, noUser, offline));

        NamedItem b = new NamedItem("beta"), a = new NamedItem("Alpha");
        // Mode 6 ignores case, so "Alpha" comes before "beta".
        assertEquals(Arrays.asList(a, b), sorted(6, b, a));
    }

    @Test
    public void openersInactiveFirstThenCurrentThenNewer() {
        GlobalState state = GlobalState.instance();
        FileView session = state.account(0);
        ChatOpener old = new ChatOpener(state, session), newer = new ChatOpener(state, session), current = new ChatOpener(state, session), inactive = new ChatOpener(state, session);
        old.active = newer.active = current.active = true;
        old.timestamp = 1;
        newer.timestamp = 2;
        state.current = current;
        // Mode 5 puts the inactive opener first, then the one set as state.current, then the other
        // active openers with the newer timestamp first.
        assertEquals(Arrays.asList(inactive, current, newer, old), sorted(5, old, newer, current, inactive));
    }

    @Test
    public void clickEventOrderings() {
        ClickEvent a = new ClickEvent(0), b = new ClickEvent(0), c = new ClickEvent(0);
        a.order = 1; a.key = "k"; a.value = "2";
        b.order = 1; b.key = "k"; b.value = "1";
        c.order = 0; c.key = "z"; c.value = "0";
        // Mode 10 sorts by order ascending (c with 0 first), then by key, then by value, so "1"
        // (b) comes before "2" (a).
        assertEquals(Arrays.asList(c, b, a), sorted(10, a, b, c));
        a.enabled = true; a.time = 1;
        b.enabled = true; b.time = 5;
        c.position = 1;
        ClickEvent d = new ClickEvent(0);
        // Mode 12 puts enabled events first, the later time leading (b with 5 before a with 1),
        // then the disabled events by position, so d with 0 comes before c with 1.
        assertEquals(Arrays.asList(b, a, d, c), sorted(12, a, c, d, b));
    }

    @Test
    public void itemsByFlagsRanksPingsIdsAndTimes() throws Exception {
        PinnableItem plain = new PinnableItem(), pinned = new PinnableItem();
        pinned.pinned = true;
        assertEquals(Arrays.asList(pinned, plain), sorted(13, plain, pinned));

        ProxyEntry unmeasured = new ProxyEntry(1), socks = new ProxyEntry(2), mtproto = new ProxyEntry(3), direct = new ProxyEntry(4);
        socks.ping = mtproto.ping = direct.ping = 50;
        socks.proxy = new TdApi.Proxy("a", 1, new TdApi.ProxyTypeSocks5());
        mtproto.proxy = new TdApi.Proxy("b", 1, new TdApi.ProxyTypeMtproto());
        // Mode 14 puts entries with a ping ahead of unmeasured ones. Among equal pings of 50,
        // MTProto comes before SOCKS5, which comes before the entry with no proxy.
        assertEquals(Arrays.asList(mtproto, socks, direct, unmeasured), sorted(14, unmeasured, direct, socks, mtproto));

        Rankable first = new Rankable(), second = new Rankable(), preferred = new Rankable();
        second.rank = 2;
        preferred.rank = 9;
        preferred.preferred = true;
        // Mode 15 puts the preferred item first despite its rank of 9, then sorts by rank
        // ascending, so the default-ranked first comes before second with 2.
        assertEquals(Arrays.asList(preferred, first, second), sorted(15, second, first, preferred));

        TdApi.Message m1 = new TdApi.Message(), m2 = new TdApi.Message();
        m1.id = 1;
        m2.id = 2;
        assertEquals(Arrays.asList(m1, m2), sorted(16, m2, m1));

        OldVideoEntry early = new OldVideoEntry(), late = new OldVideoEntry();
        late.time = 9;
        assertEquals(Arrays.asList(early, late), sorted(17, late, early));

        File dir = Files.createTempDirectory("logs").toFile();
        File older = new File(dir, "a.log"), newest = new File(dir, "b.log");
        older.createNewFile();
        newest.createNewFile();
        // The times are set explicitly because both files are created almost at the same moment;
        // mode 18 puts the most recently modified file first.
        older.setLastModified(1000000L);
        newest.setLastModified(2000000L);
        assertEquals(Arrays.asList(newest, older), sorted(18, older, newest));
    }
}
