/*
 * An Observer for a cell's animator that passes the cell's view to BackgroundDrawer.invalidate on
 * every step of the factor. Finish events fall through to the interface's empty default.
 */
package app.callback;

import anim.Observer;
import anim.ObservedAnimator;
import app.drawing.BackgroundDrawer;

public final class ChatCellRunnable implements Observer {
    public final ChatCell cell;
    public final int kind;

    public ChatCellRunnable(ChatCell cell, int kind) {
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public void onFactorChanged(int id, float factor, float fraction, ObservedAnimator animator) {
        BackgroundDrawer.invalidate(cell.view);
    }
}
