// Stand-in for the media player's listener-set event: one call on one listener.
package listeners;

public interface ListenerEvent {
  void invoke(Object listener);
}
