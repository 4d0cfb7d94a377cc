/*
 * Empty parcelable type; ParcelCreator builds one, with no data, for barcode field 10.
 */
package app.detection;

public final class EmailInfo extends parcelable.ParcelableBase {
}
