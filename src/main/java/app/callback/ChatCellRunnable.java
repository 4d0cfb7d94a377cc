package app.callback;

import app.drawing.BackgroundDrawer;

public final class ChatCellRunnable implements Runnable {
    public final ChatCell cell;
    public final int kind;

    public ChatCellRunnable(ChatCell cell, int kind) {
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public void run() {
        BackgroundDrawer.invalidate(cell.view);
    }
}
