/*
 * Runnable that closes the ActionButton passed as owner. The cast fails for any other owner type.
 */
package app.common;

import android.view.View;

import app.chat.ActionButton;
import app.chat.ActionState;

public final class CallbackListener implements Runnable {
    public final Object owner;
    public final View view;
    public final ActionState state;
    public final int kind;

    public CallbackListener(Object owner, View view, ActionState state, int kind) {
        this.owner = owner;
        this.view = view;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ActionButton) owner).close();
    }
}
