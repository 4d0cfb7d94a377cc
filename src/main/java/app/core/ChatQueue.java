/*
 * Records each submitted opener, duplicates included, then runs the task at once on the calling
 * thread.
 */
package app.core;

import java.util.ArrayList;

public class ChatQueue {
    public final ArrayList<ChatOpener> openers = new ArrayList<>();

    public void submit(Runnable task, ChatOpener opener) {
        openers.add(opener);
        task.run();
    }
}
