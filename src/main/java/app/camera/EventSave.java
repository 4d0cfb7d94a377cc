/*
 * Function applied to an open SQLite database that writes one row into transport_contexts, storing
 * the target's name and the given time as the next request moment.
 */
package app.camera;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

import target.EventTarget;

public final class EventSave implements Function<SQLiteDatabase, Object> {
    public final long time;
    public final EventTarget target;
    public final int kind;

    public EventSave(long time, EventTarget target, int kind) {
        this.time = time;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("backend_name", target.name);
        values.put("next_request_ms", time);
        // A row that clashes on a unique or primary key constraint is replaced, rather than the
        // insert failing.
        db.insertWithOnConflict("transport_contexts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return null;
    }
}
