// Stands in for ExoPlayer's TraceUtil, renamed: named sections in the platform trace.
package util;

import android.os.Trace;

public final class TraceSections {
    private TraceSections() {
    }

    public static void beginTrace(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endTrace() {
        Trace.endSection();
    }
}
