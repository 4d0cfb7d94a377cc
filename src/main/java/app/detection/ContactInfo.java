/*
 * Empty parcelable type; ParcelCreator builds one, with no data, for barcode field 9.
 */
package app.detection;

public final class ContactInfo extends parcelable.ParcelableBase {
}
