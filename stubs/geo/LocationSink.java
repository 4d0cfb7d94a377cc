// Stand-in for the receiver of picked locations (location host).
package geo;

import android.location.Location;

public interface LocationSink {
    void onLocation(int how, Location location);
}
