// Stand-in for the camera library's tag bundle: string keys to values.
package app.camera;

import android.util.ArrayMap;

public class ValueMap {
    public final ArrayMap map;

    public ValueMap(ArrayMap map) {
        this.map = map;
    }

    public Object get(String key) {
        return map.get(key);
    }
}
