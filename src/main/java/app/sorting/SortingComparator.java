package app.sorting;

import app.callback.ContactItem;
import app.callback.UserUtils;

import app.config.AppConfig;
import app.config.ProxyEntry;

import app.core.ChatOpener;
import app.core.ContactEntry;
import app.core.NamedItem;

import app.lang.LanguageStrings;

import app.list.PinnableItem;

import app.palette.Rankable;

import app.ui.decor.ClickEvent;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.drinkless.tdlib.TdApi;
import org.thunderdog.challegram.video.old.OldVideoEntry;
import org.thunderdog.challegram.voip.VoIP;
import org.thunderdog.challegram.voip.VoIPLogs;

/**
 * Raw comparator whose behaviour is fixed by mode; each mode casts both arguments to one element
 * type, so a mismatched element throws ClassCastException.
 */
public final class SortingComparator implements Comparator {
    // Selects which kind of items are compared and how they are ordered.
    public final int mode;

    @Override
    public final int compare(Object o, Object o2) {
        int n = 0;
        switch (mode) {
            // Any mode without its own case, including negative values, compares log files.
            default: {
                return VoIPLogs.compareLogFiles((File)o, (File)o2);
            }
            // Oldest time first.
            case 17: {
                OldVideoEntry oldVideoEntry = (OldVideoEntry)o;
                OldVideoEntry oldVideoEntry2 = (OldVideoEntry)o2;
                long n2 = oldVideoEntry.time;
                long n3 = oldVideoEntry2.time;
                return n2 > n3 ? 1 : (n2 < n3 ? -1 : 0);
            }
            case 16: {
                TdApi.Message message = (TdApi.Message)o;
                TdApi.Message message2 = (TdApi.Message)o2;
                return Long.compare(message.id, message2.id);
            }
            // Preferred items first; among equals, lower rank first.
            case 15: {
                Rankable rankable = (Rankable)o;
                Rankable rankable2 = (Rankable)o2;
                boolean bl = rankable.isPreferred();
                boolean bl2 = rankable2.isPreferred();
                if (bl != bl2) {
                    if (!bl) return 1;
                    return -1;
                } else {
                    n = Integer.compare(rankable.rank, rankable2.rank);
                }
                return n;
            }
            // A negative ping becomes Long.MAX_VALUE, so entries with no measured ping sort after
            // every measured one.
            case 14: {
                ProxyEntry proxyEntry = (ProxyEntry)o;
                ProxyEntry proxyEntry2 = (ProxyEntry)o2;
                long l = proxyEntry.ping;
                if (l < 0L) {
                    l = Long.MAX_VALUE;
                }
                long l2 = proxyEntry2.ping;
                if (l2 < 0L) {
                    l2 = Long.MAX_VALUE;
                }
                if (l != l2) {
                    n = Long.compare(l, l2);
                } else {
                    // With equal pings, entries holding a proxy come before those without, then by
                    // proxy type order, then by compareWith.
                    boolean bl = proxyEntry.proxy != null;
                    boolean bl3 = proxyEntry2.proxy != null;
                    if (bl != bl3) {
                        if (!bl) return 1;
                        return -1;
                    } else {
                        if (bl) {
                            n = AppConfig.getProxyTypeOrder(proxyEntry.proxy.type);
                            int n3 = AppConfig.getProxyTypeOrder(proxyEntry2.proxy.type);
                            if (n != n3) {
                                return Integer.compare(n, n3);
                            }
                        }
                        n = proxyEntry.compareWith(proxyEntry2);
                    }
                }
                return n;
            }
            // Pinned items first; two pinned or two unpinned items compare equal, so a stable sort
            // keeps their existing order.
            case 13: {
                PinnableItem pinnableItem = (PinnableItem)o;
                PinnableItem pinnableItem2 = (PinnableItem)o2;
                boolean bl = pinnableItem.pinned;
                boolean bl4 = pinnableItem2.pinned;
                if (bl && !bl4) {
                    n = -1;
                    return n;
                }
                if (bl) return n;
                if (bl4) {
                    n = 1;
                }
                return n;
            }
            // Enabled first, then newer time first (the time test is reversed), then lower
            // position first.
            case 12: {
                ClickEvent clickEvent = (ClickEvent)o;
                ClickEvent clickEvent2 = (ClickEvent)o2;
                boolean bl = clickEvent.isEnabled();
                boolean bl5 = clickEvent2.isEnabled();
                long l = clickEvent.time;
                long l3 = clickEvent2.time;
                int n4 = clickEvent.position;
                int n5 = clickEvent2.position;
                if (bl != bl5) {
                    if (!bl) return 1;
                    return -1;
                } else if (l != l3) {
                    if (l >= l3) return -1;
                    return 1;
                } else {
                    if (n4 < n5) return -1;
                    if (n4 <= n5) return n;
                    return 1;
                }
            }
            // Arguments are swapped, so higher versions come first.
            case 11: {
                String string;
                String string2;
                VoIP.Version version = new VoIP.Version(string2 = (String)o);
                VoIP.Version version2 = new VoIP.Version(string = (String)o2);
                return version2.compareTo(version);
            }
            // Lower order first, then key text, then value text; value must be a String here.
            case 10: {
                ClickEvent clickEvent = (ClickEvent)o;
                ClickEvent clickEvent3 = (ClickEvent)o2;
                int n6 = clickEvent.order;
                int n7 = clickEvent3.order;
                if (n6 != n7) {
                    if (n6 >= n7) return 1;
                    return -1;
                } else {
                    n = clickEvent.getKey().toString().compareTo(clickEvent3.getKey().toString());
                    if (n != 0) return n;
                    return ((String)clickEvent.value).compareTo((String)clickEvent3.value);
                }
            }
            // Flag bit 1 selects the item's own names over the user's; an item with no user sorts
            // under "#". Case-sensitive comparison.
            case 9: {
                String string;
                String string3;
                ContactItem contactItem = (ContactItem)o;
                ContactItem contactItem2 = (ContactItem)o2;
                if ((contactItem.flags & 1) != 0) {
                    string3 = ContactItem.formatName(contactItem.firstName, contactItem.lastName);
                } else {
                    TdApi.User user = contactItem.user;
                    string3 = user == null ? "#" : ContactItem.formatName(user.firstName, user.lastName);
                }
                if ((contactItem2.flags & 1) != 0) {
                    string = ContactItem.formatName(contactItem2.firstName, contactItem2.lastName);
                } else {
                    TdApi.User user = contactItem2.user;
                    string = user != null ? ContactItem.formatName(user.firstName, user.lastName) : "#";
                }
                return string3.compareTo(string);
            }
            // If either side has no user the pair compares equal; otherwise higher sort weight
            // comes first.
            case 8: {
                ContactItem contactItem = (ContactItem)o;
                ContactItem contactItem3 = (ContactItem)o2;
                TdApi.User user = contactItem.user;
                TdApi.User user2 = contactItem3.user;
                if (user == null) return n;
                if (user2 == null) return n;
                int n8 = UserUtils.getSortWeight(user);
                int n9 = UserUtils.getSortWeight(user2);
                if (n8 == n9) return n;
                if (n8 <= n9) return 1;
                return -1;
            }
            // Arguments are swapped, so longer strings come first.
            case 7: {
                String string;
                String string4;
                return Integer.compare((string = (String)o2).length(), (string4 = (String)o).length());
            }
            case 6: {
                NamedItem namedItem = (NamedItem)o;
                NamedItem namedItem2 = (NamedItem)o2;
                return namedItem.name.compareToIgnoreCase(namedItem2.name);
            }
            // Boolean.compare puts inactive entries before active ones.
            case 5: {
                ChatOpener chatOpener = (ChatOpener)o;
                ChatOpener chatOpener2 = (ChatOpener)o2;
                boolean bl = chatOpener.isActive();
                boolean bl6 = chatOpener2.isActive();
                if (bl != bl6) {
                    return Boolean.compare(chatOpener.isActive(), chatOpener2.isActive());
                }
                // The owner's current entry gets Long.MAX_VALUE, and the reversed comparison puts
                // it first, then newer timestamps.
                long l = chatOpener == chatOpener.owner.current ? Long.MAX_VALUE : chatOpener.timestamp;
                long l4 = chatOpener2 == chatOpener2.owner.current ? Long.MAX_VALUE : chatOpener2.timestamp;
                return Long.compare(l4, l);
            }
            // Higher priority first, then full name ignoring case, then phone number as the final
            // tie-break.
            case 4: {
                ContactEntry contactEntry = (ContactEntry)o;
                ContactEntry contactEntry2 = (ContactEntry)o2;
                n = Integer.compare(contactEntry2.priority, contactEntry.priority);
                if (n != 0) return n;
                TdApi.Contact contact = contactEntry.contact;
                String string = UserUtils.buildFullName(contact.firstName, contact.lastName).toLowerCase();
                TdApi.Contact contact2 = contactEntry2.contact;
                return (n = string.compareTo(UserUtils.buildFullName(contact2.firstName, contact2.lastName).toLowerCase())) != 0 ? n : contact.phoneNumber.compareTo(contact2.phoneNumber);
            }
            // Sort order decides first; the key breaks ties.
            case 3: {
                TdApi.LanguagePackString languagePackString = (TdApi.LanguagePackString)o;
                TdApi.LanguagePackString languagePackString2 = (TdApi.LanguagePackString)o2;
                int n10 = LanguageStrings.getSortOrder(languagePackString);
                int n11 = LanguageStrings.getSortOrder(languagePackString2);
                if (n10 != n11) {
                    return Integer.compare(n10, n11);
                }
                return languagePackString.key.compareTo(languagePackString2.key);
            }
            // Entries are ordered by the first string in their list value, ignoring case; an empty
            // list throws.
            case 2: {
                Map.Entry entry = (Map.Entry)o;
                Map.Entry entry2 = (Map.Entry)o2;
                return ((String)((List)entry.getValue()).get(0)).compareToIgnoreCase((String)((List)entry2.getValue()).get(0));
            }
            case 1: {
                return ((String)o).compareToIgnoreCase((String)o2);
            }
            // Mode 0 falls through to the recent-chat ordering below the switch.
            case 0: 
        }
        RecentChat recentChat = (RecentChat)o;
        RecentChat recentChat2 = (RecentChat)o2;
        // Higher primary rank first, then higher secondary rank, then key ascending.
        int n12 = recentChat.info.primaryRank;
        int n13 = recentChat2.info.primaryRank;
        int n14 = recentChat.info.secondaryRank;
        int n15 = recentChat2.info.secondaryRank;
        if (n12 > n13) return -1;
        if (n12 < n13) return 1;
        if (n14 > n15) return -1;
        if (n14 < n15) return 1;
        return recentChat.key.compareTo(recentChat2.key);
    }

    /**
     * The mode is not checked; unknown values take the default log-file ordering.
     */
    public SortingComparator(int n) {
        this.mode = n;
    }
}
