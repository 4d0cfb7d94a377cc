// Stand-in for Play Services' BackgroundDetector listener: told when the app enters or leaves the foreground.
package lifecycle;

public interface StateListener {
    void onStateChanged(boolean isForeground);
}
