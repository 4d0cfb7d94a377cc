// Stand-in for Room's InvalidationTracker: the refresh flag, the observers and the log cleanup statement.
package invalidation;

import db.SqlStatement;

import iteration.ObserverMap;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InvalidationTracker {
    public final RoomDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ObserverMap observers = new ObserverMap();
    public SqlStatement cleanupStatement;

    public InvalidationTracker(RoomDatabase database) {
        this.database = database;
    }

    public boolean ensureInitialized() {
        return this.database.database.db.isOpen();
    }
}
