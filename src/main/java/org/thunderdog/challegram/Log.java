/*
 * Static logging helpers that forward to android.util.Log with the fixed tag tgx. Of the int tag
 * arguments, only d writes the tag into the message. Most overloads call String.format only when
 * arguments are given, so a bare message containing % is logged as it is.
 */
package org.thunderdog.challegram;

public final class Log {
  private Log () {
  }

  public static void e (String format, Object... args) {
    // Delegates with tag 0 and hands the varargs array on as it is.
    e(0, format, args);
  }

  public static void e (int tag, String format, Object... args) {
    // When the last argument is a Throwable, it is also logged as the exception while still taking
    // part in formatting. For example, e("x %s", ex) logs "x " followed by ex.toString(), with the
    // stack trace.
    Throwable error = args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
    android.util.Log.e("tgx", args.length > 0 ? String.format(format, args) : format, error);
  }

  public static void e (int tag, Throwable error) {
    android.util.Log.e("tgx", "Error", error);
  }

  public static void e (int tag, String format, Throwable error, Object... args) {
    android.util.Log.e("tgx", args.length > 0 ? String.format(format, args) : format, error);
  }

  public static void w (int tag, String format, Throwable error, Object... args) {
    android.util.Log.w("tgx", args.length > 0 ? String.format(format, args) : format, error);
  }

  public static void w (String format, Object... args) {
    android.util.Log.w("tgx", args.length > 0 ? String.format(format, args) : format);
  }

  public static void unexpectedTdlibResponse (Object response, Class<?> function, Class<?>... expected) {
    // None of the three format arguments is a Throwable, so no stack trace is attached. The
    // expected classes are printed through Arrays.toString, for example [class A, class B].
    e("Unexpected response to %s: %s, expected one of %s", function.getSimpleName(), response, java.util.Arrays.toString(expected));
  }

  public static void critical (String message) {
    android.util.Log.wtf("tgx", message);
  }

  public static void w (String format, Throwable t, Object... args) {
    // Unlike the other w overloads, this one always calls String.format, even with no args, so a
    // stray % in format throws.
    android.util.Log.w("tgx", String.format(format, args), t);
  }

  public static void w (Throwable t) {
    android.util.Log.w("tgx", t);
  }

  public static void d (int tag, String format, Object[] args) {
    // Puts the tag in brackets first, so tag 3 gives "[3] " before the formatted text. args is a
    // plain array, not varargs.
    android.util.Log.d("tgx", "[" + tag + "] " + String.format(format, args));
  }
}
