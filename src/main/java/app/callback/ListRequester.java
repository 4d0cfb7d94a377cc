package app.callback;

import org.drinkless.tdlib.TdApi;

import app.core.FileView;

/**
 * A dice message being animated, and the frame its state shows.
 */
public class ListRequester extends ListController {
    public final TdApi.MessageDice dice;
    public int state = -1;

    public ListRequester(FileView tdlib) {
        super(tdlib);
        this.dice = null;
    }

    public ListRequester(TdApi.MessageDice dice) {
        super(null);
        this.dice = dice;
    }

    public void applyState(int frame) {
        state = frame;
    }
}
