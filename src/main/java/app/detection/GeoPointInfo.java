/*
 * Empty parcelable type; ParcelCreator builds one, with no data, for barcode field 14.
 */
package app.detection;

public final class GeoPointInfo extends parcelable.ParcelableBase {
}
