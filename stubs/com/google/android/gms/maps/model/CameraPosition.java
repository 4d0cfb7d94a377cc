// Stand-in for the Maps camera position parcel (Play Services host): target, zoom, tilt and bearing.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels five raw fields in order; the library's CameraPosition holds a LatLng target and uses
 * the safe-parcel format.
 */
public final class CameraPosition implements Parcelable {
    public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {
        @Override
        public CameraPosition createFromParcel(Parcel in) {
            return new CameraPosition(in.readDouble(), in.readDouble(), in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public CameraPosition[] newArray(int size) {
            return new CameraPosition[size];
        }
    };

    public final double latitude;
    public final double longitude;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(double latitude, double longitude, float zoom, float tilt, float bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(zoom);
        dest.writeFloat(tilt);
        dest.writeFloat(bearing);
    }
}
