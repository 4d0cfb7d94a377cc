/*
 * A string key paired with its rank info, which holds a primary and a secondary rank.
 */
package app.sorting;

public class RecentChat {
    public final String key;
    public final Info info;

    public RecentChat(String key, Info info) {
        this.key = key;
        this.info = info;
    }

    public static class Info {
        public int primaryRank;
        public int secondaryRank;
    }
}
