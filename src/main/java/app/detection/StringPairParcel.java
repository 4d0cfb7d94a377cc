/*
 * Parcelable holding two strings. writeToParcel brackets its writes between beginHeader and
 * finishHeader, using the position beginHeader returns, and stores first as field 1 and second as
 * field 2; the constant given to beginHeader is the same one StatusMessageParcel uses.
 */
package app.detection;

import android.os.Parcel;
import android.os.Parcelable;

import support.SafeParcelWriter;
import app.detection.ParcelCreator;
import parcelable.ParcelableBase;

public final class StringPairParcel extends ParcelableBase {
   public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(28);
   public final String first;
   public final String second;

   public StringPairParcel(String first, String second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerStart = SafeParcelWriter.beginHeader(parcel, 20293);
      SafeParcelWriter.writeString(parcel, 1, this.first);
      SafeParcelWriter.writeString(parcel, 2, this.second);
      SafeParcelWriter.finishHeader(parcel, headerStart);
   }
}
