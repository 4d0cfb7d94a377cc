/*
 * Rebuilds parcelled objects, with kind choosing the target type: 2 builds BarcodeData, 10
 * ErrorDetail, 27 StatusMessageParcel and any other value StringPairParcel. createFromParcel walks
 * the object's fields by id into a 19-slot array, asks readField for each field's reader by kind
 * and id, then passes chosen slots to the matching constructor. newArray picks its array type
 * through the same kind switch.
 */
package app.detection;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import support.SafeParcelWriter;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Field ids must lie from 0 to 18; slots for fields absent from the parcel stay null.
        Object[] values = new Object[19];
        // end is the data position just past this object's fields.
        int end = SafeParcelWriter.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int id = SafeParcelWriter.readFieldId(parcel);
            int fieldEnd = SafeParcelWriter.readEnd(parcel);
            values[id] = readField(parcel, id);
            // Jumps to the field's recorded end whatever readField consumed, so an unread or
            // partly read field is skipped cleanly.
            parcel.setDataPosition(fieldEnd);
        }
        // Leaves the parcel positioned after the whole object for whatever reads next.
        parcel.setDataPosition(end);
        switch (this.kind) {
            case 2:
                // Absent fields fall back to defaults: ints become 0 through intOf, field 17 is
                // false unless non-zero, and field 18 becomes 0.0.
                return new BarcodeData(intOf(values[2]), (String) values[3], (String) values[4], intOf(values[5]), (Point[]) values[6],
                        (PositionInfo) values[7], (ErrorDetail) values[8], (ContactInfo) values[9], (EmailInfo) values[10],
                        (PhoneInfo) values[11], (SmsInfo) values[12], (WifiDetails) values[13], (GeoPointInfo) values[14],
                        (CalendarEventInfo) values[15], (byte[]) values[16], intOf(values[17]) != 0,
                        values[18] == null ? 0.0d : (Double) values[18]);
            case 10:
                return new ErrorDetail(intOf(values[2]), (String) values[3]);
            case 27:
                return new StatusMessageParcel(intOf(values[1]), (String) values[2]);
            default:
                return new StringPairParcel((String) values[1], (String) values[2]);
        }
    }

    /**
     * Picks the reader for one field. For kind 2, fields 7 and 9 to 15 yield empty objects without
     * reading anything, relying on the caller's jump to fieldEnd to skip their bytes.
     */
    private Object readField(Parcel parcel, int id) {
        switch (this.kind) {
            case 2:
                switch (id) {
                    case 3:
                    case 4:
                        return parcel.readString();
                    case 6:
                        return parcel.createTypedArray(Point.CREATOR);
                    case 7:
                        return new PositionInfo();
                    case 8:
                        return ErrorDetail.CREATOR.createFromParcel(parcel);
                    case 9:
                        return new ContactInfo();
                    case 10:
                        return new EmailInfo();
                    case 11:
                        return new PhoneInfo();
                    case 12:
                        return new SmsInfo();
                    case 13:
                        return new WifiDetails();
                    case 14:
                        return new GeoPointInfo();
                    case 15:
                        return new CalendarEventInfo();
                    case 16:
                        return parcel.createByteArray();
                    case 18:
                        return parcel.readDouble();
                    default:
                        // Every other kind-2 id, such as 2, 5 and 17, is read as an int.
                        return parcel.readInt();
                }
            case 10:
                // For ErrorDetail, field 2 is an int and any other field a string.
                return id == 2 ? (Object) parcel.readInt() : parcel.readString();
            case 27:
                // For StatusMessageParcel, field 1 is an int and any other field a string.
                return id == 1 ? (Object) parcel.readInt() : parcel.readString();
            default:
                return parcel.readString();
        }
    }

    /**
     * Unboxes an int field, treating an absent one as 0.
     */
    private static int intOf(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 2:
                return new BarcodeData[size];
            case 10:
                return new ErrorDetail[size];
            case 27:
                return new StatusMessageParcel[size];
            default:
                return new StringPairParcel[size];
        }
    }
}
