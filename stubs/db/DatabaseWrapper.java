// Stands in for AndroidX Room's FrameworkSQLiteDatabase, renamed: wraps a platform database.
package db;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseWrapper {
    public final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }
}
