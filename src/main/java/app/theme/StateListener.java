package app.theme;

/**
 * Told when an option of a menu is clicked.
 */
public interface StateListener {
    void onOptionClick(ThemeOption option, int id, Object item);
}
