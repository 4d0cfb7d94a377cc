// Stand-in for the camera library's state observer registration: a delegate watching a state source.
package camera;

import app.version.TaskDelegate;
import cameraimpl.StateSource;

public final class SubscribeTask {
    public final TaskDelegate delegate;
    public final int kind;
    public final StateSource source;

    public SubscribeTask(TaskDelegate delegate, int kind, StateSource source) {
        this.delegate = delegate;
        this.kind = kind;
        this.source = source;
    }
}
