/*
 * Holds an account's big and small avatar paths; store saves one path to the avatars preferences.
 */
package app.core;

import android.app.ActivityThread;
import android.content.Context;

public class AvatarSlot {
    public final int accountId;
    public String bigPath;
    public String smallPath;

    public AvatarSlot(int accountId) {
        this.accountId = accountId;
    }

    public static void store(int accountId, String path, boolean big) {
        // The key is the account id with _big or _small appended, so a big path for account 7 is
        // stored under 7_big.
        ActivityThread.currentApplication().getSharedPreferences("avatars", Context.MODE_PRIVATE).edit().putString(accountId + (big ? "_big" : "_small"), path).apply();
    }
}
