/*
 * Helpers for bare TDLib chats and for username matching.
 */
package utils;

import org.drinkless.tdlib.TdApi;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Only the id is set. Every other chat field keeps its default.
     */
    public static TdApi.Chat wrapChat(long chatId) {
        TdApi.Chat chat = new TdApi.Chat();
        chat.id = chatId;
        return chat;
    }

    /**
     * Returns false when there are no usernames.
     */
    public static boolean matchesUsername(TdApi.Usernames usernames, String query, boolean exact) {
        if (usernames == null || usernames.activeUsernames == null) {
            return false;
        }
        for (String username : usernames.activeUsernames) {
            // Only the stored names are lowercased, so the query must already be lowercase to
            // match.
            String name = username.toLowerCase();
            if (exact ? name.equals(query) : name.startsWith(query)) {
                return true;
            }
        }
        return false;
    }
}
