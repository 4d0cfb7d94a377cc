// Stand-in for Room's SimpleSQLiteQuery: a fixed SQL text.
package db;

public final class SimpleQuery {
    public final String sql;

    public SimpleQuery(String sql) {
        this.sql = sql;
    }
}
