package app.media2;

import android.os.Handler;

public class ChatEvent {
    public final Handler handler;

    public ChatEvent(Handler handler) {
        this.handler = handler;
    }
}
