// Stand-in for the Maps camera-change listener (Play Services host).
package mapevents;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeListener {
    void onCameraChange(CameraPosition position);
}
