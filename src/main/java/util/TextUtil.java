/*
 * Hands a file to a callback, or null when existence is required but the file is missing.
 */
package util;

import java.io.File;

import widget.TaskCallback;

public final class TextUtil {
    private TextUtil() {
    }

    public static void processFile(File file, TaskCallback callback, boolean checkExists) {
        callback.onResult(checkExists && !file.exists() ? null : file);
    }
}
