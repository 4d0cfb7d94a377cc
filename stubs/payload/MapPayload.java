// Stand-in for a Maps request parcel (Play Services host).
package payload;

import android.os.Parcelable;

public interface MapPayload extends Parcelable {
}
