// Stand-in for the event transport library's store query (renamed merged class); kind 0 tells whether a backend has events waiting.
package storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import target.EventTarget;

public final class EventStoreCheck implements Function<SQLiteDatabase, Object> {
    public final EventStore store;
    public final EventTarget target;
    public final int kind;

    public EventStoreCheck(EventStore store, EventTarget target, int kind) {
        this.store = store;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM events WHERE backend_name = ? LIMIT 1", new String[] {target.name})) {
            return cursor.moveToFirst();
        }
    }
}
