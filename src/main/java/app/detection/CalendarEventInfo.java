/*
 * Empty parcelable type; ParcelCreator builds one, with no data, for barcode field 15.
 */
package app.detection;

public final class CalendarEventInfo extends parcelable.ParcelableBase {
}
