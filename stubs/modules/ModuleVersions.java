// Stands in for Play Services' DynamiteModule.VersionPolicy.IVersions, renamed.
package modules;

import android.content.Context;

public interface ModuleVersions {
    int localVersion(Context context, String moduleId);

    int remoteVersion(Context context, String moduleId, boolean forceStaging);
}
