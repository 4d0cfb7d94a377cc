/*
 * Makes output paths in the cache's edited folder, recycles bitmaps, and copies files into the
 * shared Pictures or Movies folder. A kind of 1 means video throughout, giving an .mp4 name and
 * the Movies folder; any other kind is handled as a photo. copyToGallery reports failure as false,
 * and saveToGallery turns that into an IOException.
 */
package gallery;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class TextUtil {
    private TextUtil() {
    }

    public static File createFile(int kind, Object name) {
        File dir = new File(ActivityThread.currentApplication().getCacheDir(), "edited");
        dir.mkdirs();
        // A given name is used as is, with only the extension added; with a null name and kind 0
        // the result is IMG_ plus the current millis plus .jpg.
        return new File(dir, (name != null ? name : "IMG_" + System.currentTimeMillis()) + (kind == 1 ? ".mp4" : ".jpg"));
    }

    public static void recycle(Bitmap bitmap) {
        // The isRecycled check keeps a bitmap from being recycled twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void saveToGallery(File file) throws IOException {
        // Always copies as a photo (kind 0) under the file's own name.
        if (!copyToGallery(0, file, null)) {
            throw new IOException("Cannot copy " + file + " to the gallery");
        }
    }

    public static boolean copyToGallery(int kind, Object file, Object name) {
        // A non-File argument throws ClassCastException here, and a null one fails on toPath; the
        // catch below turns both into false.
        File source = (File) file;
        File dir = Environment.getExternalStoragePublicDirectory(kind == 1 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        try {
            dir.mkdirs();
            // REPLACE_EXISTING overwrites a gallery file of the same name instead of failing.
            Files.copy(source.toPath(), new File(dir, name != null ? name.toString() : source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
