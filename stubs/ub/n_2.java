// Stand-in for the HTTP client's connection pool (renamed library class): its task runner and keep-alive unit (no connections are made).
package ub;

import java.util.concurrent.TimeUnit;

public final class n_2 {
    public final Object taskRunner;
    public final TimeUnit keepAliveUnit;

    public n_2(Object taskRunner, TimeUnit keepAliveUnit) {
        this.taskRunner = taskRunner;
        this.keepAliveUnit = keepAliveUnit;
    }
}
