// Stand-in for Room's RoomDatabase with its open helper: one writable database and its lock.
package invalidation;

import android.database.Cursor;
import android.os.CancellationSignal;

import db.SimpleQuery;
import db.SqlDatabase;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class RoomDatabase {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    public final SqlDatabase database;

    public RoomDatabase(SqlDatabase database) {
        this.database = database;
    }

    public RoomDatabase getOpenHelper() {
        return this;
    }

    public SqlDatabase getWritableDatabase() {
        return this.database;
    }

    public Cursor query(SimpleQuery query, CancellationSignal signal) {
        // Skips the main-thread and transaction checks Room makes before querying.
        return this.database.db.rawQuery(query.sql, null, signal);
    }
}
