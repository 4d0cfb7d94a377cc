// Stand-in for Firebase's library-version extractor: reads a version string from the app context.
package app.inject;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
