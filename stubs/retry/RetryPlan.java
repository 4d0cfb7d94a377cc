// Stand-in for the event transport library's backend response (renamed class): 0 done, 1 done with a delay before the next request, 2 failed.
package retry;

public final class RetryPlan {
    public final int action;
    public final long delayMs;

    public RetryPlan(int action, long delayMs) {
        this.action = action;
        this.delayMs = delayMs;
    }
}
