package app.callback;

import org.drinkless.tdlib.TdApi;

/**
 * Helpers on the messaging client's objects.
 */
public final class UserUtils {
    public static TdApi.TextEntity newEntity(TdApi.TextEntityType type, boolean enabled) {
        return new TdApi.TextEntity(0, 0, type);
    }
}
