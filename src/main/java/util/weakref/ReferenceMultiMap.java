/*
 * Preset MultiMap constructors. The no-argument and context constructors make blocking lists, the
 * int constructor makes non-blocking ones, and every one keeps lists reusable.
 */
package util.weakref;

import core.ChatContext;

public final class ReferenceMultiMap extends MultiMap {
    public ReferenceMultiMap() {
        super(true);
    }

    public ReferenceMultiMap(int mode) {
        super(false);
    }

    public ReferenceMultiMap(ChatContext chatContext) {
        super(true, true, chatContext);
    }
}
