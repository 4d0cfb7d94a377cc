// Stand-in for the log-event field descriptor factory (renamed library class): starts a builder for a field name.
package encoding;

import app.device.MultiTypeHandler;

public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static MultiTypeHandler named(String name) {
        return new MultiTypeHandler(5, name);
    }
}
