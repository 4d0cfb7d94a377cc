// Stand-in for the camera library's mutable tag bundle.
package app.camera;

import android.util.ArrayMap;

public class MutableValueMap extends ValueMap {
    public MutableValueMap(ArrayMap map) {
        super(map);
    }
}
