// Stand-in for Play Services' ListenerHolder.Notifier.
package notifiers;

public interface Listener {
    void deliver(Object listener);

    void onDeliveryFailed();
}
