package org.drinkmore;

public final class Tracer {
    private Tracer() {
    }

    public static void c(Throwable t) {
        android.util.Log.e("tgx", "Fatal error", t);
    }
}
