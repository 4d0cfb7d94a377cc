// Stand-in for the log-event field descriptor (renamed library class): a field name and its annotations by type.
package encoding;

import java.util.Map;

public final class FieldSpec {
    public final String name;
    public final Map properties;

    public FieldSpec(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
