// Stand-in for Play Services' LocationAvailability: X is the status, 1000 and above meaning unavailable.
package com.google.android.gms.location;

public final class LocationAvailability {
    public final int X;

    public LocationAvailability(int status) {
        this.X = status;
    }
}
