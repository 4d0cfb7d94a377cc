package callbacks;

/**
 * Callbacks of an animated scene: playback, volume, location, sensor updates.
 */
public interface Callbacks {
    void setPlaying(boolean playing);

    void onVolume(float volume);

    void onLocation(double latitude, double longitude, double altitude);

    boolean isReady();

    void onUpdate(double angleInDegrees, double gravityX, double gravityY, int rotation, long timestamp);
}
