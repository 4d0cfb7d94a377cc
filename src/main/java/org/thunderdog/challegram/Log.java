package org.thunderdog.challegram;

public final class Log {
  private Log () {
  }

  public static void e (String format, Object... args) {
    e(0, format, args);
  }

  public static void e (int tag, String format, Object... args) {
    Throwable error = args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
    android.util.Log.e("tgx", args.length > 0 ? String.format(format, args) : format, error);
  }

  public static void w (String format, Object... args) {
    android.util.Log.w("tgx", args.length > 0 ? String.format(format, args) : format);
  }

  public static void unexpectedTdlibResponse (Object response, Class<?> function, Class<?>... expected) {
    e("Unexpected response to %s: %s, expected one of %s", function.getSimpleName(), response, java.util.Arrays.toString(expected));
  }
}
