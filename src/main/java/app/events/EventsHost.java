/*
 * Holds two separate sets of upload dependencies, one per constructor: the first sets context,
 * queue, guard, storage and uploader, and the second sets worker, store factory and clock, leaving
 * the other set null.
 */
package app.events;

import android.content.Context;
import app.storage.EventStorage;
import app.sync.TransactionGuard;
import app.transport.EventContext;
import java.util.function.ObjIntConsumer;
import storage.EventStoreFactory;

/**
 * Uploads stored events: the queue for retries, the guarded storage and the uploader.
 */
public class EventsHost {
    public Context context;
    public EventsQueue queue;
    public TransactionGuard guard;
    public EventStorage storage;
    private ObjIntConsumer<EventContext> uploader;

    public EventsHost(Context context, EventsQueue queue, TransactionGuard guard, EventStorage storage, ObjIntConsumer<EventContext> uploader) {
        this.context = context;
        this.queue = queue;
        this.guard = guard;
        this.storage = storage;
        this.uploader = uploader;
    }

    /**
     * Hands the context and attempt straight to the uploader, so it needs an instance built with
     * the first constructor.
     */
    public void upload(EventContext eventContext, int attempt) {
        uploader.accept(eventContext, attempt);
    }

    public UploadScheduler worker;

    public EventStoreFactory eventStoreFactory;

    public Object clock;

    public EventsHost(UploadScheduler worker, EventStoreFactory eventStoreFactory, Object clock) {
        this.worker = worker;
        this.eventStoreFactory = eventStoreFactory;
        this.clock = clock;
    }
}
