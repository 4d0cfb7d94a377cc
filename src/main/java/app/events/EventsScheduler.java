package app.events;

import app.transport.EventContext;

/**
 * Schedules the upload of a context's events for a later attempt.
 */
public interface EventsScheduler extends EventsQueue {
    void schedule(EventContext context, int attempt, boolean force);
}
