package app.exif;

import android.media.ExifInterface;
import java.io.IOException;

/**
 * Edits the EXIF tags of an image file.
 */
public class ExifEditor extends ExifInterface {
    public ExifEditor(String path) throws IOException {
        super(path);
    }

    public void save() throws IOException {
        saveAttributes();
    }
}
