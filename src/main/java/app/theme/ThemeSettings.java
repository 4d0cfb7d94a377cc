package app.theme;

/**
 * The settings of an animated scene: its source, playback, duration and location.
 */
public class ThemeSettings {
    public Object source;
    public boolean playing;
    public long duration;
    public double latitude;
    public double longitude;
    public double altitude;

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void updateLocation(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }
}
