/*
 * Immutable pairing of a contact with a phone number and an int priority.
 */
package app.core;

import org.drinkless.tdlib.TdApi;

public class ContactEntry {
    public final TdApi.Contact contact;
    public final String phoneNumber;
    public final int priority;

    public ContactEntry(TdApi.Contact contact, String phoneNumber, int priority) {
        this.contact = contact;
        this.phoneNumber = phoneNumber;
        this.priority = priority;
    }
}
