package app.events;

import android.content.Context;
import app.storage.EventStorage;
import app.sync.TransactionGuard;
import app.transport.EventContext;
import java.util.function.ObjIntConsumer;

/**
 * Uploads stored events: the queue for retries, the guarded storage and the uploader.
 */
public class EventsHost {
    public final Context context;
    public final EventsQueue queue;
    public final TransactionGuard guard;
    public final EventStorage storage;
    private final ObjIntConsumer<EventContext> uploader;

    public EventsHost(Context context, EventsQueue queue, TransactionGuard guard, EventStorage storage, ObjIntConsumer<EventContext> uploader) {
        this.context = context;
        this.queue = queue;
        this.guard = guard;
        this.storage = storage;
        this.uploader = uploader;
    }

    public void upload(EventContext eventContext, int attempt) {
        uploader.accept(eventContext, attempt);
    }
}
