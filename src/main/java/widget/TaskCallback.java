/*
 * Stops a recording when the file step finishes.
 */
package widget;

import java.io.File;

import app.device.MultiTypeHandler;
import recorder.RecordController;

public final class TaskCallback {
    public final int kind;
    public final Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts target to MultiTypeHandler and its secondary to RecordController. It passes true when
     * no file arrived, which TextUtil reports when a required file is missing. The kind field is
     * not read.
     */
    public void onResult(File file) {
        ((RecordController) ((MultiTypeHandler) this.target).secondary).stop(file == null);
    }
}
