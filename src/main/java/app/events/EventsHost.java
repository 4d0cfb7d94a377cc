package app.events;

import storage.EventStoreFactory;

public class EventsHost {
    public final CallbackItem worker;
    public final EventStoreFactory eventStoreFactory;
    public final Object clock;

    public EventsHost(CallbackItem worker, EventStoreFactory eventStoreFactory, Object clock) {
        this.worker = worker;
        this.eventStoreFactory = eventStoreFactory;
        this.clock = clock;
    }
}
