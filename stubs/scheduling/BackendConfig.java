// Stand-in for the event transport library's per-priority scheduling config (renamed class).
package scheduling;

import java.util.Set;

public final class BackendConfig {
    public final long delta;
    public final long maxDelay;
    public final Set flags;

    public BackendConfig(long delta, long maxDelay, Set flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
