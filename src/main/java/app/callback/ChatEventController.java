/*
 * Builds event text from a string resource id and a link span; the string is looked up through
 * ChatSettings on each call.
 */
package app.callback;

import app.camera3.LinkSpan;
import events.EventText;
import lang.ChatSettings;

public class ChatEventController {
    public final Object linkState;

    public ChatEventController(Object linkState) {
        this.linkState = linkState;
    }

    public EventText makeText(int res, LinkSpan span) {
        return new EventText(ChatSettings.getString(res), span);
    }
}
