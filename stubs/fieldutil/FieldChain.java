// Stand-in for the log-event descriptor chaining helper (renamed library code): tags a field, builds it, and starts the next one.
package fieldutil;

import app.device.MultiTypeHandler;
import encoding.FieldDescriptors;
import encoding.FieldSpec;
import props.PropertyBuilder;

public final class FieldChain {
    private FieldChain() {
    }

    public static MultiTypeHandler addField(PropertyBuilder tag, MultiTypeHandler field, String nextName) {
        finish(tag, field);
        return FieldDescriptors.named(nextName);
    }

    public static FieldSpec finish(PropertyBuilder tag, MultiTypeHandler field) {
        field.setParseListener(tag);
        return field.buildRequest();
    }
}
