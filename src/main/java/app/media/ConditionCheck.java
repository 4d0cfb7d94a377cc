package app.media;

import app.detection.ChatTypes;
import function.Predicate;

/**
 * A predicate on a ChatController. kind picks the test, and value is the id it compares against.
 */
public final class ConditionCheck implements Predicate {

    public final int kind;
    public final ChatController target;
    public final long value;

    @Override
    public final boolean test() {
        boolean result = true;
        int type = kind;
        long param = value;
        ChatController ctx = target;
        switch (type) {
            case 0: {
                // Kind 0, like any unlisted kind, passes when the controller shows that chat in
                // mode 4 or reports it as loaded.
                if (!(ctx.mode == 4 && ctx.chatId == param) && !ctx.isLoaded(param)) {
                    result = false;
                }
                break;
            }
            case 1: {
                // Kind 1 passes only in mode 5 with a matching chat id.
                if (ctx.mode != 5 || ctx.chatId != param) {
                    result = false;
                }
                break;
            }
            case 2: {
                return ctx.isSelected(param);
            }
            case 3: {
                // Kind 3 with a value of 0 always fails. Otherwise it needs mode 5 on a channel
                // and a matching message id.
                if (param != 0) {
                    if (!(ctx.mode == 5 && ChatTypes.isChannel(ctx.chatId)) || ctx.messageId != param) {
                        result = false;
                    }
                } else {
                    // Throws NullPointerException if target is null; the result is not used.
                    ctx.getClass();
                    result = false;
                }
                break;
            }
            default: {
                if (!(ctx.mode == 4 && ctx.chatId == param) && !ctx.isLoaded(param)) {
                    result = false;
                }
                break;
            }
        }
        return result;
    }

    public ConditionCheck(ChatController target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
