// Stand-in for Guava's SequentialExecutor: its queue and worker state.
package executor;

import java.util.ArrayDeque;

public final class SequentialExecutor {
    public final ArrayDeque queue = new ArrayDeque();
    public int workerState = 1;
    public long workerRunCount;
}
