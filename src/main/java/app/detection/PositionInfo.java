/*
 * Empty parcelable type; ParcelCreator builds one for field 7.
 */
package app.detection;

public final class PositionInfo extends parcelable.ParcelableBase {
}
