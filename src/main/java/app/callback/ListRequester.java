package app.callback;

import org.drinkless.tdlib.TdApi;

/**
 * A dice message being animated, and the frame its state shows.
 */
public class ListRequester {
    public final TdApi.MessageDice dice;
    public int state = -1;

    public ListRequester(TdApi.MessageDice dice) {
        this.dice = dice;
    }

    public void applyState(int frame) {
        state = frame;
    }
}
