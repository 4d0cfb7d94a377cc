/*
 * Runnable that marks a chat opener as opened, but only while the given activity is still alive.
 */
package app.camera;

import androidx.fragment.app.FragmentActivity;

import app.core.ChatOpener;

public final class ChatOpenTask implements Runnable {
    public final FragmentActivity activity;
    public final boolean animated;
    public final ChatOpener opener;
    public final int kind;

    public ChatOpenTask(FragmentActivity activity, boolean animated, ChatOpener opener, int kind) {
        this.activity = activity;
        this.animated = animated;
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A finishing activity leaves the opener's flag untouched, so a post that runs after the
        // screen closes changes nothing.
        if (!activity.isFinishing()) {
            opener.opened = true;
        }
    }
}
