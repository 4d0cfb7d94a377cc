/*
 * A contact's names, taken either from its stored fields or from the linked user.
 */
package app.callback;

import org.drinkless.tdlib.TdApi;

public class ContactItem {
    public int flags;
    public String firstName;
    public String lastName;
    public TdApi.User user;

    public static String formatName(String firstName, String lastName) {
        return UserUtils.buildFullName(firstName, lastName);
    }

    public String getFirstName() {
        // Bit 1 of flags, or a missing user, selects the stored names; otherwise the user's
        // current names are used.
        return (flags & 1) != 0 || user == null ? firstName : user.firstName;
    }

    public String getLastName() {
        return (flags & 1) != 0 || user == null ? lastName : user.lastName;
    }
}
