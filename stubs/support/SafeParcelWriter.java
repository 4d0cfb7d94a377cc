// Stand-in for the Play Services safe-parcel writer: each field is an id word (0xFFFF0000 | id), a size word, then the value; null values are left out.
package support;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Unlike the Play Services writer, which gives an int a one-word header (size in the upper
     * half, id below), this stub always writes the two-word header.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        int start = beginHeader(parcel, id);
        parcel.writeInt(value);
        finishHeader(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        int start = beginHeader(parcel, id);
        parcel.writeDouble(value);
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeByteArray(value);
        finishHeader(parcel, start);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        parcel.writeTypedArray(value, flags);
        finishHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }

    public static int readFieldId(Parcel parcel) {
        return parcel.readInt() & 0xFFFF;
    }

    /**
     * This stub always reads a separate size word, while the Play Services reader takes the size
     * from the header's upper half unless that half is 0xFFFF.
     */
    public static int readEnd(Parcel parcel) {
        int size = parcel.readInt();
        return parcel.dataPosition() + size;
    }

    public static int readObjectEnd(Parcel parcel) {
        int id = readFieldId(parcel);
        if (id != 20293) throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(id));
        return readEnd(parcel);
    }
}
