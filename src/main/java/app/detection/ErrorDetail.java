/*
 * Parcelable pair of an int error code and a message string, which writeToParcel writes under ids
 * 2 and 3 between beginHeader and finishHeader.
 */
package app.detection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 检测错误详情。
 */
public final class ErrorDetail extends parcelable.ParcelableBase {
    public static final Parcelable.Creator<ErrorDetail> CREATOR = new ParcelCreator(10);
    public final int code;
    public final String message;

    /**
     * 构造方法。
     *
     * @param code    错误代码
     * @param message 错误消息
     */
    public ErrorDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishHeader needs the returned start position, so both field writes must come between
        // these two calls.
        int headerStart = support.SafeParcelWriter.beginHeader(dest, 20293);
        support.SafeParcelWriter.writeInt(dest, 2, this.code);
        support.SafeParcelWriter.writeString(dest, 3, this.message);
        support.SafeParcelWriter.finishHeader(dest, headerStart);
    }
}
