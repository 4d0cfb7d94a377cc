/*
 * Sort key for language pack strings: deleted values get 1 and others 0, so in ascending order
 * deleted ones come last.
 */
package app.lang;

import org.drinkless.tdlib.TdApi;

public final class LanguageStrings {
    public static int getSortOrder(TdApi.LanguagePackString string) {
        return string.value instanceof TdApi.LanguagePackStringValueDeleted ? 1 : 0;
    }
}
