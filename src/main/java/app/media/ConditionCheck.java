/*
 * Checks one condition about a ChatController against a single long value, with kind choosing
 * which condition test() evaluates. Each call reads the controller's current fields.
 */
package app.media;

import app.detection.ChatTypes;
import function.Predicate;

public final class ConditionCheck implements Predicate {

    public final int kind;
    public final ChatController target;
    public final long value;

    @Override
    public final boolean test() {
        boolean result = true;
        switch (kind) {
            // Kind 0 and any unlisted kind run the same test. It passes when the controller is in
            // mode 4 on chat value, or when value is loaded.
            case 0: {
                if (!(target.mode == 4 && target.chatId == value) && !target.isLoaded(value)) {
                    result = false;
                }
                break;
            }
            case 1: {
                if (target.mode != 5 || target.chatId != value) {
                    result = false;
                }
                break;
            }
            case 2: {
                return target.isSelected(value);
            }
            case 3: {
                // A value of 0 always fails. Otherwise the controller must be in mode 5 on a
                // channel chat, and its messageId must equal value.
                if (value != 0) {
                    if (!(target.mode == 5 && ChatTypes.isChannel(target.chatId)) || target.messageId != value) {
                        result = false;
                    }
                } else {
                    target.getClass();
                    result = false;
                }
                break;
            }
            default: {
                if (!(target.mode == 4 && target.chatId == value) && !target.isLoaded(value)) {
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
