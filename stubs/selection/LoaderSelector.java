// Stand-in for Play Services' DynamiteModule.VersionPolicy: picks a loader from the module's versions.
package selection;

import android.content.Context;

import dynamite.loader.VersionQuery;
import loading.LoaderResult;

public interface LoaderSelector {
    LoaderResult selectLoader(Context context, String moduleId, VersionQuery versionQuery);
}
