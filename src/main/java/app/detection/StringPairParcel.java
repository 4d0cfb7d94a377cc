package app.detection;

import android.os.Parcel;
import android.os.Parcelable;

import support.Assertions;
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
      // Field ids 1 and 2 must stay in step with what CREATOR reads back.
      int headerStart = Assertions.beginHeader(parcel, 20293);
      Assertions.writeString(parcel, 1, this.first);
      Assertions.writeString(parcel, 2, this.second);
      Assertions.finishHeader(parcel, headerStart);
   }
}
