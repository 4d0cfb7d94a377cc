/*
 * Empty parcelable type; ParcelCreator builds one, with no data, for barcode field 13.
 */
package app.detection;

public final class WifiDetails extends parcelable.ParcelableBase {
}
