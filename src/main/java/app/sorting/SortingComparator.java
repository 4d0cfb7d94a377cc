/*
 * Orders objects in one of many fixed ways, picked by the kind value given to the constructor and
 * kept in the only field. Each call to compare switches on that kind, casts both arguments to the
 * element type of that kind, and ranks them by that type's fields or by helper lookups, often with
 * tie-breakers. Kind 0 leaves the switch and uses the recent-chat ranking after it, and any kind
 * without its own case orders log files. Nothing changes after construction, so one instance gives
 * the same ordering on every call.
 */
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
 * Raw comparator whose behaviour is fixed by kind; each kind casts both arguments to one element
 * type, so a mismatched element throws ClassCastException.
 */
public final class SortingComparator implements Comparator {
    // Selects which kind of items are compared and how they are ordered.
    public final int kind;

    /**
     * Returns a negative number when first sorts before second, positive when after, and zero when
     * neither comes first; several kinds reverse the arguments to sort in descending order.
     */
    @Override
    public final int compare(Object first, Object second) {
        // Holds zero until a branch sets it, so branches that return n unchanged report the two
        // items as equal.
        int n = 0;
        switch (kind) {
            // Any kind without its own case, including negative values, compares log files.
            default: {
                return VoIPLogs.compareLogFiles((File)first, (File)second);
            }
            case 17: {
                OldVideoEntry oldVideoEntry = (OldVideoEntry)first;
                OldVideoEntry oldVideoEntry2 = (OldVideoEntry)second;
                long time = oldVideoEntry.time;
                long time2 = oldVideoEntry2.time;
                // Ascending by time using explicit comparisons rather than subtraction, so large
                // gaps cannot overflow; times 5 and 9 give -1.
                return time > time2 ? 1 : (time < time2 ? -1 : 0);
            }
            case 16: {
                TdApi.Message message = (TdApi.Message)first;
                TdApi.Message message2 = (TdApi.Message)second;
                // Messages sort by ascending id.
                return Long.compare(message.id, message2.id);
            }
            case 15: {
                Rankable rankable = (Rankable)first;
                Rankable rankable2 = (Rankable)second;
                boolean preferred = rankable.isPreferred();
                boolean preferred2 = rankable2.isPreferred();
                // Preferred items come before all others whatever their rank; only when both match
                // does ascending rank decide, so a preferred item of rank 5 precedes an
                // unpreferred one of rank 1.
                if (preferred != preferred2) {
                    if (!preferred) return 1;
                    return -1;
                } else {
                    n = Integer.compare(rankable.rank, rankable2.rank);
                }
                return n;
            }
            case 14: {
                ProxyEntry proxyEntry = (ProxyEntry)first;
                ProxyEntry proxyEntry2 = (ProxyEntry)second;
                long ping = proxyEntry.ping;
                // A negative ping is mapped to the largest long so it sorts after every measured
                // ping; ping -1 against 120 puts the 120 entry first, and two negative pings tie
                // and go on to the later tie-breakers.
                if (ping < 0L) {
                    ping = Long.MAX_VALUE;
                }
                long ping2 = proxyEntry2.ping;
                if (ping2 < 0L) {
                    ping2 = Long.MAX_VALUE;
                }
                if (ping != ping2) {
                    n = Long.compare(ping, ping2);
                } else {
                    boolean hasProxy = proxyEntry.proxy != null;
                    boolean hasProxy2 = proxyEntry2.proxy != null;
                    // Entries that hold a proxy sort before those that do not.
                    if (hasProxy != hasProxy2) {
                        if (!hasProxy) return 1;
                        return -1;
                    } else {
                        if (hasProxy) {
                            // When both hold a proxy, the type order from the config decides
                            // first; the entry's own comparison is used only when the type orders
                            // match.
                            n = AppConfig.getProxyTypeOrder(proxyEntry.proxy.type);
                            int typeOrder2 = AppConfig.getProxyTypeOrder(proxyEntry2.proxy.type);
                            if (n != typeOrder2) {
                                return Integer.compare(n, typeOrder2);
                            }
                        }
                        // Also reached when neither entry holds a proxy.
                        n = proxyEntry.compareWith(proxyEntry2);
                    }
                }
                return n;
            }
            case 13: {
                PinnableItem pinnableItem = (PinnableItem)first;
                PinnableItem pinnableItem2 = (PinnableItem)second;
                boolean pinned = pinnableItem.pinned;
                boolean pinned2 = pinnableItem2.pinned;
                // Pinned items come first; two pinned or two unpinned items compare as equal, so
                // this kind never orders within each group.
                if (pinned && !pinned2) {
                    n = -1;
                    return n;
                }
                if (pinned) return n;
                if (pinned2) {
                    n = 1;
                }
                return n;
            }
            case 12: {
                ClickEvent clickEvent = (ClickEvent)first;
                ClickEvent clickEvent2 = (ClickEvent)second;
                boolean enabled = clickEvent.isEnabled();
                boolean enabled2 = clickEvent2.isEnabled();
                long time = clickEvent.time;
                long time2 = clickEvent2.time;
                int position = clickEvent.position;
                int position2 = clickEvent2.position;
                // Enabled events come first, then the later time first, then the smaller position;
                // times 200 and 100 give -1, so the time-200 event leads.
                if (enabled != enabled2) {
                    if (!enabled) return 1;
                    return -1;
                } else if (time != time2) {
                    if (time >= time2) return -1;
                    return 1;
                } else {
                    if (position < position2) return -1;
                    if (position <= position2) return n;
                    return 1;
                }
            }
            case 11: {
                VoIP.Version version = new VoIP.Version((String)first);
                VoIP.Version version2 = new VoIP.Version((String)second);
                // Each call parses both strings, and comparing the second against the first puts
                // higher versions first.
                return version2.compareTo(version);
            }
            case 10: {
                ClickEvent clickEvent = (ClickEvent)first;
                ClickEvent clickEvent3 = (ClickEvent)second;
                int order = clickEvent.order;
                int order2 = clickEvent3.order;
                // Lower order comes first; ties fall to the key's string form and then to the
                // value, which must be a String or the cast throws.
                if (order != order2) {
                    if (order >= order2) return 1;
                    return -1;
                } else {
                    n = clickEvent.getKey().toString().compareTo(clickEvent3.getKey().toString());
                    if (n != 0) return n;
                    return ((String)clickEvent.value).compareTo((String)clickEvent3.value);
                }
            }
            case 9: {
                String name2;
                String name;
                ContactItem contactItem = (ContactItem)first;
                ContactItem contactItem2 = (ContactItem)second;
                // Flag bit 1 selects the item's own name fields; otherwise the user's name is
                // used, or "#" when there is no user. The final comparison is case-sensitive.
                if ((contactItem.flags & 1) != 0) {
                    name = ContactItem.formatName(contactItem.firstName, contactItem.lastName);
                } else {
                    TdApi.User user = contactItem.user;
                    name = user == null ? "#" : ContactItem.formatName(user.firstName, user.lastName);
                }
                if ((contactItem2.flags & 1) != 0) {
                    name2 = ContactItem.formatName(contactItem2.firstName, contactItem2.lastName);
                } else {
                    TdApi.User user = contactItem2.user;
                    name2 = user != null ? ContactItem.formatName(user.firstName, user.lastName) : "#";
                }
                return name.compareTo(name2);
            }
            case 8: {
                ContactItem contactItem = (ContactItem)first;
                ContactItem contactItem3 = (ContactItem)second;
                TdApi.User user = contactItem.user;
                TdApi.User user2 = contactItem3.user;
                // An item without a user compares equal to anything, so only pairs where both have
                // users are ordered.
                if (user == null) return n;
                if (user2 == null) return n;
                int weight = UserUtils.getSortWeight(user);
                int weight2 = UserUtils.getSortWeight(user2);
                if (weight == weight2) return n;
                // Higher sort weight comes first; weights 3 and 1 give -1.
                if (weight <= weight2) return 1;
                return -1;
            }
            case 7: {
                // Arguments are swapped so longer strings come first: "abcd" precedes "ab".
                return Integer.compare(((String)second).length(), ((String)first).length());
            }
            case 6: {
                NamedItem namedItem = (NamedItem)first;
                NamedItem namedItem2 = (NamedItem)second;
                // Names compare without regard to case.
                return namedItem.name.compareToIgnoreCase(namedItem2.name);
            }
            case 5: {
                ChatOpener chatOpener = (ChatOpener)first;
                ChatOpener chatOpener2 = (ChatOpener)second;
                boolean active = chatOpener.isActive();
                boolean active2 = chatOpener2.isActive();
                // Boolean.compare puts false before true, so inactive openers sort before active
                // ones.
                if (active != active2) {
                    return Boolean.compare(chatOpener.isActive(), chatOpener2.isActive());
                }
                long timestamp = chatOpener == chatOpener.owner.current ? Long.MAX_VALUE : chatOpener.timestamp;
                long timestamp2 = chatOpener2 == chatOpener2.owner.current ? Long.MAX_VALUE : chatOpener2.timestamp;
                return Long.compare(timestamp2, timestamp);
            }
            case 4: {
                ContactEntry contactEntry = (ContactEntry)first;
                ContactEntry contactEntry2 = (ContactEntry)second;
                // Higher priority comes first; ties go to the lowercased full name and then to the
                // phone number.
                n = Integer.compare(contactEntry2.priority, contactEntry.priority);
                if (n != 0) return n;
                TdApi.Contact contact = contactEntry.contact;
                String name = UserUtils.buildFullName(contact.firstName, contact.lastName).toLowerCase();
                TdApi.Contact contact2 = contactEntry2.contact;
                return (n = name.compareTo(UserUtils.buildFullName(contact2.firstName, contact2.lastName).toLowerCase())) != 0 ? n : contact.phoneNumber.compareTo(contact2.phoneNumber);
            }
            case 3: {
                TdApi.LanguagePackString languagePackString = (TdApi.LanguagePackString)first;
                TdApi.LanguagePackString languagePackString2 = (TdApi.LanguagePackString)second;
                // Ascending sort order from the language helper, then the string key.
                int sortOrder = LanguageStrings.getSortOrder(languagePackString);
                int sortOrder2 = LanguageStrings.getSortOrder(languagePackString2);
                if (sortOrder != sortOrder2) {
                    return Integer.compare(sortOrder, sortOrder2);
                }
                return languagePackString.key.compareTo(languagePackString2.key);
            }
            case 2: {
                Map.Entry entry = (Map.Entry)first;
                Map.Entry entry2 = (Map.Entry)second;
                // Entries sort by the first element of their list value, case-insensitively; an
                // empty list makes get(0) throw.
                return ((String)((List)entry.getValue()).get(0)).compareToIgnoreCase((String)((List)entry2.getValue()).get(0));
            }
            case 1: {
                // Plain strings compare without regard to case.
                return ((String)first).compareToIgnoreCase((String)second);
            }
            // Kind 0 falls through to the recent-chat ordering below the switch.
            case 0: 
        }
        RecentChat recentChat = (RecentChat)first;
        RecentChat recentChat2 = (RecentChat)second;
        int primaryRank = recentChat.info.primaryRank;
        int primaryRank2 = recentChat2.info.primaryRank;
        int secondaryRank = recentChat.info.secondaryRank;
        int secondaryRank2 = recentChat2.info.secondaryRank;
        // Higher primary rank comes first, then higher secondary rank, then ascending key; ranks
        // (2,0) against (1,9) give -1 because the primary ranks already differ.
        if (primaryRank > primaryRank2) return -1;
        if (primaryRank < primaryRank2) return 1;
        if (secondaryRank > secondaryRank2) return -1;
        if (secondaryRank < secondaryRank2) return 1;
        return recentChat.key.compareTo(recentChat2.key);
    }

    /**
     * The kind is not checked; unknown values take the default log-file ordering.
     */
    public SortingComparator(int kind) {
        // Kept final, so the ordering of an instance cannot change between calls.
        this.kind = kind;
    }
}
