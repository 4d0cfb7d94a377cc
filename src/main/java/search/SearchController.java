/*
 * Stores search input, prefix and the last requested chat and query.
 */
package search;

import app.core.FileView;

public class SearchController {
    public final FileView tdlib;
    public long chatId;
    public String inputText = "";
    public Object input;
    public int requestId;
    public String prefix;
    public Object searchChat;
    public String searchQuery;

    public SearchController(FileView tdlib) {
        this.tdlib = tdlib;
    }

    /**
     * Returns null until prefix has been assigned.
     */
    public String currentPrefix() {
        return prefix;
    }

    /**
     * Only records the chat and query. The offset and more arguments are not used.
     */
    public void performSearch(Object chat, String query, Object offset, boolean more) {
        searchChat = chat;
        searchQuery = query;
    }
}
