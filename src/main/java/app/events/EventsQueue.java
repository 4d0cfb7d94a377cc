package app.events;

/**
 * Where event uploads are queued.
 */
public interface EventsQueue {
}
