// Stand-in for the event transport library's SQLite event store (renamed class): the events table and the next request time of each backend.
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;
import java.util.function.Function;

public class EventStore extends SQLiteOpenHelper implements EventStoreFactory {
    public EventStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only these columns exist here, while the library's schema has more, such as payloads and
        // timestamps, and is versioned with migrations.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE transport_contexts (backend_name TEXT PRIMARY KEY, next_request_ms INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public Object run(Object work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = ((Function<SQLiteDatabase, Object>) work).apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static String toSqlIdList(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Iterator it = ids.iterator(); it.hasNext(); ) {
            list.append(((Number) it.next()).longValue()).append(it.hasNext() ? "," : "");
        }
        return list.append(')').toString();
    }
}
