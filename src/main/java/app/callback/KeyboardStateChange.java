/*
 * A DelayedAction whose target is the given AppContext; it adds nothing else.
 */
package app.callback;

import base.DelayedAction;

public class KeyboardStateChange extends DelayedAction {
    public KeyboardStateChange(AppContext target) {
        super(target);
    }
}
