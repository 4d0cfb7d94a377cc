// Stand-in for a provided object built on the application context (renamed library class).
package x6;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
