// Stand-in for the event transport library's event store type (renamed interface); EventStore is the SQLite one.
package storage;

public interface EventStoreFactory {
}
