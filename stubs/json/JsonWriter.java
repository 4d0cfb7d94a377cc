// Stand-in for the encoders library's JSON writer (renamed library class): writes numbers, booleans, strings, maps, lists and arrays.
package json;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public final class JsonWriter {
    public Writer writer;
    private final android.util.JsonWriter json;
    private final boolean ignoreNullValues;

    /**
     * This stub ignores the encoder maps and default encoder, unlike the library, which picks an
     * encoder by class; add uses fixed type checks and writes other objects via toString.
     */
    public JsonWriter(Writer writer, Map objectEncoders, Map valueEncoders, Object defaultEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new android.util.JsonWriter(writer);
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonWriter add(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null || !ignoreNullValues) {
                    json.name(String.valueOf(entry.getKey()));
                    add(entry.getValue());
                }
            }
            json.endObject();
        } else if (value instanceof Collection || value.getClass().isArray()) {
            json.beginArray();
            Object[] items = value instanceof Collection ? ((Collection) value).toArray() : null;
            int count = items != null ? items.length : Array.getLength(value);
            for (int i = 0; i < count; i++) {
                add(items != null ? items[i] : Array.get(value, i));
            }
            json.endArray();
        } else {
            json.value(value.toString());
        }
        return this;
    }

    public void finish() throws IOException {
        json.flush();
    }
}
