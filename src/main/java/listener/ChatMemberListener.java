/*
 * Callback for a chat member menu click, given an int id and a SparseIntArray of results.
 */
package listener;

import android.util.SparseIntArray;

public interface ChatMemberListener {
    void onChatMemberMenuClick(int id, SparseIntArray result);
}
