// Stand-in for Play Services' DynamiteModule.VersionPolicy.IVersions: asks for a module's local and remote versions.
package dynamite.loader;

import android.content.Context;

public interface VersionQuery {
    int loadModuleVersion(Context context, String moduleId, boolean enabled);

    int queryLocalVersion(Context context, String moduleId);
}
