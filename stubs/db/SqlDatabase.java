// Stand-in for Room's SupportSQLiteDatabase over the platform's SQLiteDatabase.
package db;

import android.database.sqlite.SQLiteDatabase;

public final class SqlDatabase {
    public final SQLiteDatabase db;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public boolean inTransaction() {
        return this.db.inTransaction();
    }

    public void beginTransactionNonExclusive() {
        this.db.beginTransactionNonExclusive();
    }

    public void setTransactionSuccessful() {
        this.db.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.db.endTransaction();
    }
}
