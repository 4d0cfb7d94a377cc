package app.ui.dispatch;

/**
 * Follows the lifecycle of what it works for.
 */
public interface LifecycleListener {
    void onActivated();

    void onDeactivated();

    void onReset();

    void onRefreshed();

    void onChanged();

    void onUpdated();
}
