// Stand-in for Play Services' LocationAvailability: locationStatus is the status, 1000 and above meaning unavailable.
package com.google.android.gms.location;

public final class LocationAvailability {
    public final int locationStatus;

    public LocationAvailability(int status) {
        this.locationStatus = status;
    }
}
