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

  public static void e (int tag, String format, Throwable error, Object... args) {
    android.util.Log.e("tgx", args.length > 0 ? String.format(format, args) : format, error);
  }

  public static void w (String format, Throwable error, Object... args) {
    w(0, format, error, args);
  }

  public static void w (int tag, String format, Throwable error, Object... args) {
    android.util.Log.w("tgx", args.length > 0 ? String.format(format, args) : format, error);
  }
}
