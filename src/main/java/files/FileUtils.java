/*
 * Builds output paths for camera images in the app cache folder, and copies a TdApi file's id and
 * local state onto another file object when the ids match.
 */
package files;

import android.app.ActivityThread;

import java.io.File;

import org.drinkless.tdlib.TdApi;

public final class FileUtils {
    private FileUtils() {
    }

    public static File createOutput() {
        // The folder is created when missing; the returned File is only a path, and nothing is
        // written to it here.
        File dir = new File(ActivityThread.currentApplication().getCacheDir(), "camera");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static void copyFileState(TdApi.File from, TdApi.File to) {
        to.id = from.id;
        // Assigns the same local object, so both files then share it instead of holding separate
        // copies.
        to.local = from.local;
    }

    public static void update(TdApi.File file, TdApi.File target) {
        // Copies only when the ids already match, so the id assignment in copyFileState changes
        // nothing on this path.
        if (target.id == file.id) {
            copyFileState(file, target);
        }
    }
}
