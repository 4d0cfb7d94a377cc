package app.camera;

import support.EventDispatcher;

/**
 * A posted action on a target and a flag; kind 3 tells an audio dispatcher's listener whether
 * skipping silence is enabled.
 */
public final class Task implements Runnable {
    public final Object target;
    public final boolean enabled;
    public final int kind;

    public Task(Object target, boolean enabled, int kind) {
        this.target = target;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((app.util.ModeAdapter) target).dispatchVisibility(enabled);
            return;
        }
        EventDispatcher dispatcher = (EventDispatcher) target;
        dispatcher.listener.onAudioEvent("enabled", enabled);
    }
}
