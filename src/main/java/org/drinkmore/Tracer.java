/*
 * Error helpers that log under the tag tgx. report logs with a level, while c logs and then
 * rethrows.
 */
package org.drinkmore;

public final class Tracer {
    private Tracer() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void c(Throwable t) throws T {
        android.util.Log.e("tgx", "Fatal error", t);
        // The cast to T is erased at runtime, so the same throwable is rethrown unchanged and
        // callers need no throws clause even for checked exceptions.
        throw (T) t;
    }

    public static void report(int level, Throwable t) {
        android.util.Log.e("tgx", "Reported error, level " + level, t);
    }
}
