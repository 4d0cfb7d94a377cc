package app.files;

import org.drinkless.tdlib.TdApi;

public final class FileUtils {
    public static void linkFile(TdApi.File from, TdApi.File to) {
        to.local = from.local;
    }
}
