// Stand-in for AndroidX arch-core's SafeIterableMap: observers by key, iterated as entries.
package iteration;

import java.util.LinkedHashMap;

public final class ObserverMap extends LinkedHashMap {
    public EntryIterator iterator() {
        return new EntryIterator(entrySet().iterator());
    }
}
