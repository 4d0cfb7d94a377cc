/*
 * Non-instantiable holder of one static, mutable application Context.
 */
package app.core;

import android.content.Context;

public final class AppState {
    public static Context context;

    private AppState() {
    }
}
