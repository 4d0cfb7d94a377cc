/*
 * Empty parcelable type; ParcelCreator builds one, with no data, for barcode field 11.
 */
package app.detection;

public final class PhoneInfo extends parcelable.ParcelableBase {
}
