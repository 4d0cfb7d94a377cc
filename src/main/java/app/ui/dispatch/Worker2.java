package app.ui.dispatch;

/**
 * Follows the lifecycle of what it works for.
 */
public interface Worker2 {
    void onActivated();

    void onDeactivated();

    void onReset();

    void onRefreshed();

    void onChanged();

    void onUpdated();
}
