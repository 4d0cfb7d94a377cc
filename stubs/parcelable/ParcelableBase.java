// Stand-in for the Play Services safe-parcelable base class: no contents flags; a subclass with no fields writes an empty object.
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        support.SafeParcelWriter.finishHeader(dest, support.SafeParcelWriter.beginHeader(dest, 20293));
    }
}
