// Stand-in for the media player's audio event dispatcher (renamed library class): the handler events go through, and the listener they reach.
package support;

import android.os.Handler;

public class EventDispatcher {
    public interface AudioListener {
        void onAudioEvent(String event, Object value);
    }

    public final Object handler;
    public final AudioListener listener;

    public EventDispatcher(Handler handler, AudioListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
