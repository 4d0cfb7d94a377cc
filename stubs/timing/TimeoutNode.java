// Stand-in for Okio's AsyncTimeout queue: a node list ordered by deadline, under a shared head.
package timing;

import java.util.concurrent.TimeUnit;

public class TimeoutNode {
    public static final long IDLE_TIMEOUT_MILLIS = 60000;
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public static TimeoutNode head;

    public TimeoutNode next;
    public long deadline;
}
