// Stand-in for the media player's listener list entry (renamed library class).
package listeners;

import dispatch.DispatchListener;

public final class ListenerEntry {
    public final DispatchListener listener;
    public boolean removed;

    public ListenerEntry(DispatchListener listener) {
        this.listener = listener;
    }
}
