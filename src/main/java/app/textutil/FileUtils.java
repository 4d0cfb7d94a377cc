/*
 * Equality check for formatted texts.
 */
package app.textutil;

import java.util.Arrays;
import java.util.Objects;

import org.drinkless.tdlib.TdApi;

public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Same reference or both null gives true; one null or differing text gives false; otherwise
     * entity arrays are compared element by element unless ignoreEntities is set.
     */
    public static boolean textEquals(TdApi.FormattedText a, TdApi.FormattedText b, boolean ignoreEntities) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || !Objects.equals(a.text, b.text)) {
            return false;
        }
        return ignoreEntities || Arrays.equals(a.entities, b.entities);
    }
}
