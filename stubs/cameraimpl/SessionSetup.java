// Stand-in for the camera library's SessionConfig: its surfaces and error listeners.
package cameraimpl;

import java.util.ArrayList;
import java.util.List;

public class SessionSetup {
    public final List<SurfaceRef> surfaces = new ArrayList<>();
    public final List errorListeners = new ArrayList();

    public List<SurfaceRef> getSurfaces() {
        return surfaces;
    }
}
