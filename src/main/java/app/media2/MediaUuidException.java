/*
 * Reports a UUID the media cannot handle, naming it in the message.
 */
package app.media2;

import java.util.UUID;

public final class MediaUuidException extends Exception {
    public MediaUuidException(UUID uuid) {
        super("Media does not support uuid: " + uuid);
    }
}
