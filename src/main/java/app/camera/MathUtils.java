package app.camera;

public final class MathUtils {
    // Moves from origin by fraction of the way from start to end.
    public static float interpolate(float end, float start, float fraction, float origin) {
        return origin + fraction * (end - start);
    }
}
