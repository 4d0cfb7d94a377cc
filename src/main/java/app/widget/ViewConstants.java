package app.widget;

/**
 * Shows a short text to the user.
 */
public interface ViewConstants {
    void showText(String text);
}
