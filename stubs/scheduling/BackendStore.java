// Stand-in for the event transport library's scheduler config (renamed class): a clock and the config of each priority.
package scheduling;

import java.util.Map;
import time.Clock;

public final class BackendStore {
    public final Clock clock;
    public final Map configs;

    public BackendStore(Clock clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
