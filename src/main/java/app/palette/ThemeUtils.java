/*
 * createTempFile gives a fresh cache file, copyResourceToFile fills it from a raw resource through
 * copyStreamToFile, and closeQuietly closes the source; IO failures come back as null or false
 * instead of an IOException.
 */
package app.palette;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers for loading fonts: temporary files, copies and quiet closing.
 */
public final class ThemeUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A new empty file in the cache folder, or null when none can be made.
     */
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Process and thread ids keep concurrent callers apart: pid 1234 and tid 5 try
        // .font1234-5-0 up to .font1234-5-99.
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile is atomic and returns false when the name exists, so the loop
                // moves to the next index; an IOException moves on too.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        // Reached when all 100 names already exist or fail.
        return null;
    }

    public static boolean copyStreamToFile(File file, InputStream stream) {
        // With append false, any existing content is truncated; try-with-resources closes only the
        // output stream.
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The input stream stays open for the caller to close.
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(id);
            return copyStreamToFile(file, stream);
        } finally {
            // Runs whether or not the copy succeeds, so the resource stream is closed either way;
            // it is null only when opening threw, and that is skipped.
            closeQuietly(stream);
        }
    }
}
