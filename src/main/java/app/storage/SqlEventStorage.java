/*
 * Keeps events in one SQLite table with backend, timestamp and payload columns; the helper creates
 * it at schema version 1, runCritical runs work inside a transaction, and cleanUp prunes rows by
 * age.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.callback.CaptureOwner;
import app.sync.TransactionGuard;
import app.time.TimeSource;

/**
 * Events kept in SQLite, with a guarded section and a clean-up of old events.
 */
public class SqlEventStorage extends TransactionGuard implements EventStorage {
    public static final class Settings {
        public final long lockTimeout;
        public final long maxAge;

        public Settings(long lockTimeout, long maxAge) {
            this.lockTimeout = lockTimeout;
            this.maxAge = maxAge;
        }
    }

    public final Object clock;
    public final Settings settings;
    private final SQLiteOpenHelper helper;

    public SqlEventStorage(Context context, String name, TimeSource clock, Settings settings) {
        this.clock = clock;
        this.settings = settings;
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file is first created.
                db.execSQL("CREATE TABLE events (backend TEXT, timestamp INTEGER, payload BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Commits only when section.execute returns normally; if it throws, endTransaction in finally
     * rolls the work back and the exception propagates.
     */
    public Object runCritical(CaptureOwner section) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = section.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void cleanUp() {
        // Example: now 10000 and maxAge 3000 give cutoff 7000; rows stamped below 7000 are
        // deleted, and one stamped at exactly 7000 stays.
        long oldest = ((TimeSource) clock).now() - settings.maxAge;
        getDatabase().delete("events", "timestamp < ?", new String[]{Long.toString(oldest)});
    }
}
