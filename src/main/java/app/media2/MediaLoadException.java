/*
 * IOException for a failed media load; only the given cause is passed to the superclass.
 */
package app.media2;

import android.net.Uri;

import datasource.DataRequest;

import java.io.IOException;
import java.util.Map;

public final class MediaLoadException extends IOException {
    public MediaLoadException(DataRequest dataSpec, Uri uri, Map headerFields,
                       long responseCode, Exception cause) {
        super(cause);
    }
}
