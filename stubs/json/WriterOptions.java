// Stand-in for the encoders library's JSON data-encoder options (renamed library class).
package json;

import java.util.Map;

public final class WriterOptions {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object defaultEncoder;
    public final boolean ignoreNullValues;

    public WriterOptions(Map objectEncoders, Map valueEncoders, Object defaultEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
