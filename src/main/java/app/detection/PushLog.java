/*
 * Logs at info level under tag PushLog, prefixing the formatted message with "[logId:accountId] ".
 */
package app.detection;

import android.util.Log;

public final class PushLog {
  public static void info(long logId, int accountId, String format, Object... args) {
    Log.i("PushLog", "[" + logId + ":" + accountId + "] " + String.format(format, args));
  }
}
