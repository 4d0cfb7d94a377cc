/*
 * Small TDLib result helpers: describe formats an error as its code and message, and isOk tests
 * for TdApi.Ok.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

public final class TdUtils {
    public static String describe(TdApi.Object object) {
        return object instanceof TdApi.Error ? UserUtils.toErrorString(object) : String.valueOf(object);
    }

    public static boolean isOk(Object object) {
        return object instanceof TdApi.Ok;
    }
}
