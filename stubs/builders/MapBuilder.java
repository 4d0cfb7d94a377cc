// Stand-in for WorkManager's data builder (renamed library class): collects key-value pairs.
package builders;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    public final Object values;

    public MapBuilder(int capacity) {
        values = new LinkedHashMap(capacity);
    }

    public void putAll(Map map) {
        ((Map) values).putAll(map);
    }
}
