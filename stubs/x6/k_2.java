// Stand-in for a provided object built on the application context (renamed library class).
package x6;

import android.content.Context;

public final class k_2 {
    public final Context context;

    public k_2(Context context) {
        this.context = context;
    }
}
