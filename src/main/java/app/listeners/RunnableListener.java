/*
 * Failure listener that runs its action on any failure and ignores the exception; kind is stored
 * but never consulted.
 */
package app.listeners;

import app.tasks.OnFailureListener;

public final class RunnableListener implements OnFailureListener {
    public final int kind;
    public final Runnable action;

    public RunnableListener(int kind, Runnable action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onFailure(Exception e) {
        this.action.run();
    }
}
