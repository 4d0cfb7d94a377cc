package app.camera;

import androidx.fragment.app.k_2;

import app.core.ChatOpener;

public final class ChatOpenTask implements Runnable {
    public final k_2 activity;
    public final boolean animated;
    public final ChatOpener opener;
    public final int kind;

    public ChatOpenTask(k_2 activity, boolean animated, ChatOpener opener, int kind) {
        this.activity = activity;
        this.animated = animated;
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            opener.opened = true;
        }
    }
}
