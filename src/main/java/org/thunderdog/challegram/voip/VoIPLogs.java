/*
 * Orders log files newest first by modification time and breaks ties by file name in ascending
 * order.
 */
package org.thunderdog.challegram.voip;

import java.io.File;

public final class VoIPLogs {
    public static int compareLogFiles(File a, File b) {
        int result = Long.compare(b.lastModified(), a.lastModified());
        return result != 0 ? result : a.getName().compareTo(b.getName());
    }
}
