// Stand-in for ML Kit's lazy instance map: one instance per key, created on first use (kind 1: a logger per backend options).
package support;

import app.detection.BackendOptions;
import app.detection.TelemetryLogger;

import java.util.HashMap;
import java.util.Map;

public final class LazyRegistry {
    private final Map<Object, Object> instances = new HashMap<>();

    public LazyRegistry(int kind) {
    }

    public synchronized Object get(Object key) {
        Object instance = instances.get(key);
        if (instance == null) {
            instance = new TelemetryLogger((BackendOptions) key);
            instances.put(key, instance);
        }
        return instance;
    }
}
