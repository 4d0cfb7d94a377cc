/*
 * Receives a file view together with whether more results follow.
 */
package search;

import app.core.FileView;

public interface ResultCallback {
    void onResults(FileView fileView, boolean more);
}
