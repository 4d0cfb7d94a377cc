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
}
