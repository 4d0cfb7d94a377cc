// Stand-in for the media player's listener-set entry: the listener, its pending event flags and release state.
package listeners;

import java.util.HashSet;

public final class ListenerHolder {
  public final Object listener;
  public final HashSet<Integer> flags = new HashSet<>();
  public boolean needsIterationEvent;
  public boolean released;

  public ListenerHolder(Object listener) {
    this.listener = listener;
  }
}
