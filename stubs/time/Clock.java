// Stands in for Firebase transport's clock, renamed.
package time;

public final class Clock {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    public long now() {
        return kind == 0 ? System.currentTimeMillis() : android.os.SystemClock.elapsedRealtime();
    }
}
