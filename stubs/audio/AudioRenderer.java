// Stand-in for the media player's decoder audio renderer (renamed library class): its event dispatcher and end flag.
package audio;

import support.EventDispatcher;

public class AudioRenderer {
    public final EventDispatcher eventDispatcher;
    public boolean ended;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
