// Stand-in for AndroidX core's ContextCompat.getMainExecutor.
package app.content;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextHelper {
    public static Executor getMainExecutor(Context context) {
        // Needs API 28, unlike ContextCompat.
        return context.getMainExecutor();
    }
}
