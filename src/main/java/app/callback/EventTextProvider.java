/*
 * Implemented by anything that can supply the EventText for a link event.
 */
package app.callback;

import events.EventText;

public interface EventTextProvider {
    EventText getLinkEventText();
}
