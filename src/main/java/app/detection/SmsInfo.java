/*
 * Empty parcelable type; ParcelCreator builds one, with no data, for barcode field 12.
 */
package app.detection;

public final class SmsInfo extends parcelable.ParcelableBase {
}
