// Stand-in for the camera library's saved-output results (camera host): where the capture was saved.
package app.camera3;

import android.net.Uri;

public final class OutputResults {
    public final Uri savedUri;

    public OutputResults(Uri savedUri) {
        this.savedUri = savedUri;
    }
}
