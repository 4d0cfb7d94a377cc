// Stand-in for AndroidX core's auto-scroll ramp: speeds up to half after start, slows down after stop.
package scrolling;

public final class ScrollRamp {
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public float velocity;
    public int rampUpDuration;
    public int rampDownDuration;

    public float valueAt(long now) {
        if (this.stopTime < 0L || now < this.stopTime) {
            return 0.5f * Math.min(1.0f, (now - this.startTime) / (float) Math.max(1, this.rampUpDuration));
        }
        return this.stopValue * Math.max(0.0f, 1.0f - (now - this.stopTime) / (float) Math.max(1, this.rampDownDuration));
    }
}
