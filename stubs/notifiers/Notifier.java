// Stand-in for Play Services' ListenerHolder.Notifier.
package notifiers;

public interface Notifier {
    void deliver(Object listener);

    void onDeliveryFailed();
}
