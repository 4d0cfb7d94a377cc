// Stand-in for WorkManager's input/output data (renamed library class): an immutable key-value map that serializes to bytes.
package work;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class WorkData {
    public final Map values;

    public WorkData(Map values) {
        this.values = Collections.unmodifiableMap(new HashMap(values));
    }

    public static byte[] toByteArray(WorkData data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new HashMap(data.values));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
