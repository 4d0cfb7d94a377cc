// Stand-in for the camera library's camera selector (camera host): picks the cameras of one lens facing (0 front, 1 back).
package camera;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LensSelector {
    public static final LensSelector BACK_CAMERA = new LensSelector(1);
    public static final LensSelector FRONT_CAMERA = new LensSelector(0);

    private final Integer lensFacing;

    public LensSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    public Integer getLensFacing() {
        return lensFacing;
    }

    public List<Integer> filter(Collection<Integer> cameraLensFacings) {
        List<Integer> matching = new ArrayList<>();
        for (Integer facing : cameraLensFacings) {
            if (facing.equals(lensFacing)) matching.add(facing);
        }
        if (matching.isEmpty()) throw new IllegalArgumentException("No available camera can be found");
        return matching;
    }
}
