package app.callback;

import org.drinkless.tdlib.TdApi;

/**
 * Helpers on the messaging client's objects.
 */
public final class UserUtils {
    public static TdApi.TextEntity newEntity(TdApi.TextEntityType type, boolean enabled) {
        return new TdApi.TextEntity(0, 0, type);
    }

    /**
     * The text shown for a loaded object: an error's message, otherwise the object itself.
     */
    public static String describe(TdApi.Object object) {
        return object instanceof TdApi.Error ? ((TdApi.Error) object).message : String.valueOf(object);
    }
}
