// Stand-in for Room's SupportSQLiteStatement over the platform's SQLiteStatement.
package db;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
