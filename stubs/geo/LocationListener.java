// Stand-in for the location picker's callbacks (location host).
package geo;

import android.location.Location;

public interface LocationListener {
    void onLocationReceived(MapState mapState, String source, Location location);

    void onLocationUpdate(MapState mapState, int how, String source, Location location);
}
