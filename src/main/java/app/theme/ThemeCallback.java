package app.theme;

/**
 * Told when an animated scene starts, stops and closes.
 */
public interface ThemeCallback {
    void onStart();

    void onStop();

    void onClose();
}
