package files;

import android.app.ActivityThread;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static File createOutput() {
        File dir = new File(ActivityThread.currentApplication().getCacheDir(), "camera");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
