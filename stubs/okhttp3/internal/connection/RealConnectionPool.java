// Stand-in for the HTTP client's connection pool (renamed library class): its task runner and keep-alive unit (no connections are made).
package okhttp3.internal.connection;

import java.util.concurrent.TimeUnit;

public final class RealConnectionPool {
    public final Object taskRunner;
    public final TimeUnit keepAliveUnit;

    public RealConnectionPool(Object taskRunner, TimeUnit keepAliveUnit) {
        this.taskRunner = taskRunner;
        this.keepAliveUnit = keepAliveUnit;
    }
}
