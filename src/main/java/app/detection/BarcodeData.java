/*
 * Immutable holder for one decoded barcode: two int format fields, display and raw text, corner
 * points, optional typed payloads such as contact, email, phone, SMS, Wi-Fi, geo point and
 * calendar event, plus raw bytes, an inversion flag and a confidence value. writeToParcel writes
 * each field under its own fixed numeric id, 2 through 18, between a beginHeader and a
 * finishHeader call. CREATOR supplies the reverse direction for the Parcelable machinery.
 */
package app.detection;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 封装一个条形码。
 */
public final class BarcodeData extends parcelable.ParcelableBase {
    /**
     * Parcelable requires this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BarcodeData> CREATOR = new ParcelCreator(2);
    public final int formatId;
    public final String displayValue;
    public final String rawValue;
    public final int format;
    public final Point[] cornerPoints;
    public final PositionInfo position;
    public final ErrorDetail errorInfo;

    public final ContactInfo contactInfo;
    public final EmailInfo emailInfo;
    public final PhoneInfo phoneInfo;
    public final SmsInfo smsInfo;
    public final WifiDetails wifiInfo;
    public final GeoPointInfo geoPoint;
    public final CalendarEventInfo calendarEvent;
    public final byte[] rawBytes;

    public final boolean isInverted;
    public final double confidence;

    public BarcodeData(int formatId,
                String displayValue,
                String rawValue,
                int format,
                Point[] cornerPoints,
                PositionInfo position,
                ErrorDetail errorInfo,
                ContactInfo contactInfo,
                EmailInfo emailInfo,
                PhoneInfo phoneInfo,
                SmsInfo smsInfo,
                WifiDetails wifiInfo,
                GeoPointInfo geoPoint,
                CalendarEventInfo calendarEvent,
                byte[] rawBytes,
                boolean isInverted,
                double confidence) {
        this.formatId = formatId;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.rawValue = rawValue;
        this.format = format;
        // cornerPoints and rawBytes keep the caller's array references, so writes to those arrays
        // after construction show through this object even though the fields are final.
        this.cornerPoints = cornerPoints;
        this.isInverted = isInverted;
        this.confidence = confidence;
        this.position = position;
        this.errorInfo = errorInfo;
        this.contactInfo = contactInfo;
        this.emailInfo = emailInfo;
        this.phoneInfo = phoneInfo;
        this.smsInfo = smsInfo;
        this.wifiInfo = wifiInfo;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // headerStart is the position finishHeader uses to close the object, so every field write
        // must sit between these two calls.
        int headerStart = support.SafeParcelWriter.beginHeader(dest, 20293);
        // Each id is the slot a field occupies in the parcel; changing or reusing one alters which
        // value a reader finds in that slot.
        support.SafeParcelWriter.writeInt(dest, 2, this.formatId);
        support.SafeParcelWriter.writeString(dest, 3, this.displayValue);
        support.SafeParcelWriter.writeString(dest, 4, this.rawValue);
        support.SafeParcelWriter.writeInt(dest, 5, this.format);
        support.SafeParcelWriter.writeTypedArray(dest, 6, this.cornerPoints, flags);
        support.SafeParcelWriter.writeParcelable(dest, 7, this.position, flags);
        support.SafeParcelWriter.writeParcelable(dest, 8, this.errorInfo, flags);
        support.SafeParcelWriter.writeParcelable(dest, 9, this.contactInfo, flags);
        support.SafeParcelWriter.writeParcelable(dest, 10, this.emailInfo, flags);
        support.SafeParcelWriter.writeParcelable(dest, 11, this.phoneInfo, flags);
        support.SafeParcelWriter.writeParcelable(dest, 12, this.smsInfo, flags);
        support.SafeParcelWriter.writeParcelable(dest, 13, this.wifiInfo, flags);
        support.SafeParcelWriter.writeParcelable(dest, 14, this.geoPoint, flags);
        support.SafeParcelWriter.writeParcelable(dest, 15, this.calendarEvent, flags);
        support.SafeParcelWriter.writeByteArray(dest, 16, this.rawBytes);
        support.SafeParcelWriter.writeBoolean(dest, 17, this.isInverted);
        support.SafeParcelWriter.writeDouble(dest, 18, this.confidence);
        support.SafeParcelWriter.finishHeader(dest, headerStart);
    }
}
