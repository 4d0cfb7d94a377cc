package org.drinkmore;

public final class Tracer {
    private Tracer() {
    }

    public static void c(Throwable t) {
        android.util.Log.e("tgx", "Fatal error", t);
    }

    public static void report(int level, Throwable t) {
        android.util.Log.e("tgx", "Reported error, level " + level, t);
    }
}
