// Stands in for Play Services' DynamiteModule.VersionPolicy, renamed.
package modules;

import android.content.Context;

public interface ModuleSelectionPolicy {
    selection.ModuleSelection select(Context context, String moduleId, ModuleVersions versions);
}
