/*
 * Static helpers for users, files and TDLib objects, covering error text, copying to Downloads,
 * names, sort order and URL detection.
 */
package app.callback;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.drinkless.tdlib.TdApi;
import android.util.Patterns;
import java.util.ArrayList;
import java.util.regex.Matcher;

public final class UserUtils {
    private UserUtils() {
    }

    /**
     * object must be a TdApi.Error. For example, code 400 with message "BAD_REQUEST" gives "400:
     * BAD_REQUEST".
     */
    public static String toErrorString(Object object) {
        TdApi.Error error = (TdApi.Error) object;
        return error.code + ": " + error.message;
    }

    public static File copyToDownloads(MessageFile file) {
        // Copies into the shared Downloads directory under the file's own name and replaces any
        // file already there. Any IOException or runtime failure, such as a directory that could
        // not be made, returns null instead of throwing.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File target = new File(dir, file.getFile().getName());
        try {
            dir.mkdirs();
            Files.copy(file.getFile().toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return target;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static TdApi.TextEntity newEntity(TdApi.TextEntityType type, boolean enabled) {
        return new TdApi.TextEntity(0, 0, type);
    }

    /**
     * The text shown for a loaded object: an error's message, otherwise the object itself.
     */
    public static String describe(TdApi.Object object) {
        return object instanceof TdApi.Error ? ((TdApi.Error) object).message : String.valueOf(object);
    }

    public static String buildFullName(String firstName, String lastName) {
        boolean hasFirst = firstName != null && !firstName.isEmpty();
        boolean hasLast = lastName != null && !lastName.isEmpty();
        // Adds a space only when both parts are non-empty. ("Ann", "Lee") gives "Ann Lee", ("Ann",
        // null) gives "Ann", and two empty parts give "".
        return hasFirst && hasLast ? firstName + " " + lastName : hasFirst ? firstName : hasLast ? lastName : "";
    }

    public static boolean isPhotoFile(TdApi.File file) {
        // True only when a local path is present and non-empty.
        return file.local != null && file.local.path != null && !file.local.path.isEmpty();
    }

    public static int getSortWeight(TdApi.User user) {
        // Online users get the highest weight, offline users get their last-seen time, and any
        // other status gets 0. Sorting by weight, highest first, therefore puts online users
        // first.
        if (user.status instanceof TdApi.UserStatusOnline) {
            return Integer.MAX_VALUE;
        }
        return user.status instanceof TdApi.UserStatusOffline ? ((TdApi.UserStatusOffline) user.status).wasOnline : 0;
    }

    public static TdApi.TextEntity[] findEntities(CharSequence text, boolean onlyLinks) {
        ArrayList<TdApi.TextEntity> entities = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            entities.add(new TdApi.TextEntity(matcher.start(), matcher.end() - matcher.start()));
        }
        // Each WEB_URL match becomes an entity given by its start and length. Returns null rather
        // than an empty array when nothing matches.
        return entities.isEmpty() ? null : entities.toArray(new TdApi.TextEntity[0]);
    }
}
