/*
 * Tracks a chat id and a message id, sets of loaded chat ids and selected ids, and one pending
 * task slot.
 */
package app.media;

import java.util.HashSet;

public class ChatController {
    public int mode;
    public long chatId;
    public long messageId;
    public final HashSet<Long> loadedChatIds = new HashSet<>();
    public final HashSet<Long> selectedIds = new HashSet<>();
    public Runnable task;

    public boolean isLoaded(long chatId) {
        return loadedChatIds.contains(chatId);
    }

    public boolean isSelected(long id) {
        return selectedIds.contains(id);
    }

    /**
     * With clear false this does nothing, and a cleared task is dropped without running.
     */
    public void cancelTask(boolean clear) {
        if (clear) {
            task = null;
        }
    }

    public void finishTask(boolean run) {
        // The slot is cleared before running, so a task that schedules a new one keeps it, and a
        // second call won't rerun the old task.
        Runnable pending = task;
        task = null;
        if (run && pending != null) {
            pending.run();
        }
    }
}
