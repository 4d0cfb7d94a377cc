/*
 * Bundles an executor, an event store factory, an upload scheduler and a scheduler into one holder
 * whose final fields are set only by the constructor, with no null checks.
 */
package app.events;

import java.util.concurrent.Executor;

import scheduling.Scheduler;

import storage.EventStoreFactory;

public final class EventWorkerConfig {
    public final Executor executor;
    public final EventStoreFactory eventStore;
    public final UploadScheduler eventQueue;
    public final Scheduler scheduler;

    public EventWorkerConfig(Executor executor, EventStoreFactory eventStore, UploadScheduler eventQueue, Scheduler scheduler) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.eventQueue = eventQueue;
        this.scheduler = scheduler;
    }
}
