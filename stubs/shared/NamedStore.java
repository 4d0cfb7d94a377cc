// Stand-in for a Firebase storage helper: a named store of the app's context.
package shared;

import android.content.Context;

public final class NamedStore {
    public final Context context;
    public final String name;

    public NamedStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
