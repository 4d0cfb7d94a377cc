/*
 * Parcelable pair of a status code and a message. writeToParcel opens a header with beginHeader,
 * writes the code as field 1 and the message as field 2, then passes the position beginHeader
 * returned to finishHeader.
 */
package app.detection;

import android.os.Parcel;
import android.os.Parcelable;

import support.SafeParcelWriter;
import app.detection.ParcelCreator;
import parcelable.ParcelableBase;

public final class StatusMessageParcel extends ParcelableBase {
   public static final Parcelable.Creator<StatusMessageParcel> CREATOR = new ParcelCreator(27);
   public final int statusCode;
   public final String message;

   public StatusMessageParcel(int statusCode, String message) {
      this.statusCode = statusCode;
      this.message = message;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerStart = SafeParcelWriter.beginHeader(parcel, 20293);
      SafeParcelWriter.writeInt(parcel, 1, this.statusCode);
      SafeParcelWriter.writeString(parcel, 2, this.message);
      SafeParcelWriter.finishHeader(parcel, headerStart);
   }
}
