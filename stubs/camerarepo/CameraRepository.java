// Stand-in for the camera library's camera repository (camera host): the lens facing of each camera found.
package camerarepo;

import java.util.ArrayList;
import java.util.List;

public final class CameraRepository {
    public final List<Integer> cameras = new ArrayList<>();

    public List<Integer> getCameras() {
        return cameras;
    }
}
