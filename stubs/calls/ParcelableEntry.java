// Stand-in for a Play Services request parcelable: one int value.
package calls;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableEntry implements Parcelable {
    public final int value;

    public ParcelableEntry(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
