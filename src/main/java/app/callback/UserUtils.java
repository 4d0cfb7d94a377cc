package app.callback;

import org.drinkless.tdlib.TdApi;

/**
 * Helpers on the messaging client's objects.
 */
public final class UserUtils {
    public static String buildFullName(String firstName, String lastName) {
        boolean hasFirst = firstName != null && !firstName.isEmpty();
        boolean hasLast = lastName != null && !lastName.isEmpty();
        return hasFirst && hasLast ? firstName + " " + lastName : hasFirst ? firstName : hasLast ? lastName : "";
    }

    public static boolean isPhotoFile(TdApi.File file) {
        return file.local != null && file.local.path != null && !file.local.path.isEmpty();
    }

    public static int getSortWeight(TdApi.User user) {
        if (user.status instanceof TdApi.UserStatusOnline) {
            return Integer.MAX_VALUE;
        }
        return user.status instanceof TdApi.UserStatusOffline ? ((TdApi.UserStatusOffline) user.status).wasOnline : 0;
    }
}
